// Stand-in for the support library's menu presenter callback: sub-menu opening and menu closing.
package menu;

public interface MenuPresenterCallback {
    boolean onSubMenuSelected(MenuModel subMenu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
