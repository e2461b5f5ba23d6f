// Stand-in for the support library's window-decor action bar: wraps the platform's bar.
package wrappers;

import android.app.ActionBar;

import consent.SupportBar;

public final class DecorBar extends SupportBar {
    public final ActionBar bar;

    public DecorBar(ActionBar bar) {
        this.bar = bar;
    }
}
