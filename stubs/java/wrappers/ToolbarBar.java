// Stand-in for the support library's toolbar action bar: shows the title on the toolbar.
package wrappers;

import androidx.appcompat.widget.Toolbar;

import app.wrappers.DispatchWrapper;
import consent.SupportBar;
import menu.MenuCallback;

public final class ToolbarBar extends SupportBar {
    public final Toolbar toolbar;
    public final WindowCallback windowCallback;
    public final MenuCallback menuCallback;

    public ToolbarBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        this.menuCallback = new DispatchWrapper(0, toolbar);
        toolbar.setTitle(title);
    }
}
