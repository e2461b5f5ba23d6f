// Stand-in for the support library's activity delegate: the host, its action bar and window callback.
package wrappers;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import consent.SupportBar;

public final class DelegateImpl {
    public final Object host;
    public SupportBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback = new WindowCallback();

    public DelegateImpl(Activity host) {
        this.host = host;
        this.title = host.getTitle();
    }

    // A window whose theme asks for an action bar already has one from the decor.
    public void ensureSubDecor() {
        Activity activity = (Activity) host;
        if (actionBar == null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR) && activity.getActionBar() != null) {
            actionBar = new DecorBar(activity.getActionBar());
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
