// Stand-in for the ads SDK's full-screen content callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public final int type;

    public FullScreenContentCallback(int type) {
        this.type = type;
    }

    public abstract void onAdDismissedFullScreenContent();

    /**
     * The SDK's version receives an AdError argument.
     */
    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdClicked();

    public abstract void onAdShowedFullScreenContent();
}
