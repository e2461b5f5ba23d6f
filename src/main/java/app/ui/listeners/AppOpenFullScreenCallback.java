package app.ui.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.torrelia.cameratranslator.AppOpenManager;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad was closed: drop it and load the next one
        // Clearing the ad before loadAd() keeps a used ad from being shown again.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Set while the ad is on screen so the manager does not try to show a second one.
        AppOpenManager.isShowingAd = true;
    }
}
