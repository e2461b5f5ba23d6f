package app.ui.listeners;

import com.torrelia.cameratranslator.AppOpenManager;

public final class AppOpenFullScreenCallback extends v3.w_2 {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final void A() {
        // The ad was closed: drop it and load the next one
        AppOpenManager manager = this.manager;
        // Clearing the ad before loadAd() keeps a used ad from being shown again.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void D() {
        // Set while the ad is on screen so the manager does not try to show a second one.
        AppOpenManager.isShowingAd = true;
    }
}
