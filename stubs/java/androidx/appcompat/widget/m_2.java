// Stand-in for appcompat's action menu presenter: its menu (l), its callback (n) and whether the
// overflow menu shows (j()).
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class m_2 {
    public MenuModel l;
    public MenuPresenterCallback n;
    public boolean overflowShowing;

    /** Whether the overflow menu is showing. */
    public boolean j() {
        return overflowShowing;
    }
}
