// Stand-in for the support library's menu builder callback: what a menu tells its owner.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuOpened(MenuModel menu);
}
