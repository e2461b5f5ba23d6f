// Stand-in for the vision library's frame metadata.
package frames;

public final class FrameMetadata {
    public int width;
    public int height;
}
