// Stand-in for the ads SDK's app open ad: no ad server here, so every load answers with a plain ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adbase.AdRequestInfo;

import java.util.Objects;

public final class rb {
    public final AppOpenAdPresenter a = new AppOpenAdPresenter();
    public final AppOpenAdPresenter.Callbacks b = new AppOpenAdPresenter.Callbacks();

    public static void a(Context context, String adUnitId, AdRequestInfo request, l2.a_2 loadCallback) {
        // Like the SDK, a load needs a context and an ad unit.
        Objects.requireNonNull(context);
        Objects.requireNonNull(adUnitId);
        loadCallback.f(new rb());
    }
}
