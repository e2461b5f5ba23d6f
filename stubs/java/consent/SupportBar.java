// Stand-in for the support library's action bar base.
package consent;

public abstract class SupportBar {
    public void destroy() {
    }
}
