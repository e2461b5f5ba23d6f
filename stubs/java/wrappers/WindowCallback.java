// Stand-in for the support library's window callback wrapper: routes menu calls to the current bar.
package wrappers;

import menu.MenuCallback;

public final class WindowCallback {
    public MenuCallback menuCallback;
}
