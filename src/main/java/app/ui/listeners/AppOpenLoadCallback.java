/*
 * Receives the result of an app-open ad load for an AppOpenManager: a loaded ad is stored on the
 * manager for later display, and a failure is only logged.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;
import com.torrelia.cameratranslator.AppOpenManager;

public final class AppOpenLoadCallback extends AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("POENAD", "onAdFailedToLoad: " + error.message);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Replaces any ad the manager already holds.
        manager.appOpenAd = ad;
    }
}
