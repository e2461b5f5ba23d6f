// Stand-in for the ads SDK's app open ad: no ad server here, so every load answers with a plain ad.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import adbase.AdRequestInfo;

import com.google.android.gms.internal.ads.AppOpenAdPresenter;

import java.util.Objects;

public final class AppOpenAd {
    public final AppOpenAdPresenter presenter = new AppOpenAdPresenter();
    public final AppOpenAdPresenter.Callbacks callbacks = new AppOpenAdPresenter.Callbacks();

    public static void load(Context context, String adUnitId, AdRequestInfo request, AppOpenAdLoadCallback loadCallback) {
        // Like the SDK, a load needs a context and an ad unit.
        Objects.requireNonNull(context);
        Objects.requireNonNull(adUnitId);
        loadCallback.onAdLoaded(new AppOpenAd());
    }
}
