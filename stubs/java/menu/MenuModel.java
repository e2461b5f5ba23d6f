// Stand-in for the support library's menu builder: a menu that may belong to a root menu.
package menu;

public class MenuModel {
    public MenuModel root;
    public boolean open = true;

    public MenuModel getRootMenu() {
        return root == null ? this : root;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
