package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.internal.ads.rb;
import com.torrelia.cameratranslator.AppOpenManager;

public final class AppOpenLoadCallback extends l2.a_2 {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void e(j2.k_2 error) {
        Log.d("POENAD", "onAdFailedToLoad: " + (String) error.c);
    }

    @Override
    public final void f(Object ad) {
        // The loaded ad is stored on the manager so it can be shown later; a failed load leaves
        // the previous value untouched.
        rb appOpenAd = (rb) ad;
        manager.appOpenAd = appOpenAd;
    }
}
