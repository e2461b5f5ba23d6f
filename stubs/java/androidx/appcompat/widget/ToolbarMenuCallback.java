// Stand-in for appcompat's toolbar menu callback type: the menu calls of a toolbar's window.
package androidx.appcompat.widget;

import menu.MenuCallback;

public interface ToolbarMenuCallback extends MenuCallback {
}
