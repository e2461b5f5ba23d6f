// Stand-in for the support library's sub-menu builder: a menu under a root menu, opened from an item.
package menu;

import android.view.MenuItem;

public class SubMenuModel extends MenuModel {
    public final MenuItem item;

    public SubMenuModel(MenuModel root, MenuItem item) {
        this.root = root;
        this.item = item;
    }
}
