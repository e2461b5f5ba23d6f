// Stand-in for appcompat's action menu presenter: its menu, its callback and whether the overflow
// menu shows.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class ActionMenuPresenter {
    public MenuModel menu;
    public MenuPresenterCallback callback;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
