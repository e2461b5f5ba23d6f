// Stand-in for the image-cropping library's guidelines setting.
package cropping;

public enum GuidelinesMode {
    OFF, ON_TOUCH, ON
}
