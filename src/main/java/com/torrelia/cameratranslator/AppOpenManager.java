/*
 * Shows an app-open ad whenever the process comes to the foreground, and otherwise requests one.
 * The activity lifecycle callbacks keep currentActivity pointing at the most recently started or
 * resumed activity and clear it on destroy. onStart runs on the ON_START lifecycle event and
 * either shows the cached appOpenAd in that activity or calls loadAd. isShowingAd is static, so
 * one flag is shared by every instance.
 */
package com.torrelia.cameratranslator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import adbase.AdRequestInfo;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.listeners.AppOpenFullScreenCallback;
import app.ui.listeners.AppOpenLoadCallback;

import logging.AdLog;

import app.wrappers.ContentInfoWrapper;

import wrapping.ObjectHolder;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Checked in onStart; while it is true, onStart falls through to loadAd instead of showing a
     * second ad.
     */
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    public AppOpenLoadCallback loadCallback;
    public Activity currentActivity;

    /**
     * Returns early while an ad is held, so foregrounding the app again does not start a second
     * request; the load callback receives this manager.
     */
    public final void loadAd() {
        if (appOpenAd != null) {
           return;
        }

        loadCallback =
                new AppOpenLoadCallback(this);
        AdRequestInfo request = new AdRequestInfo(new ContentInfoWrapper(10));
        AppOpenAd.load(
                TranslatorApp.instance, TranslatorApp.instance.getString(R.string.app_open_ad_unit), request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd) {
            AppOpenAd ad = appOpenAd;
            if (ad != null) {
                // The full-screen callback is attached before show() so it is in place for the
                // ad's display events.
                ad.callbacks.fullScreenContentCallback = new AppOpenFullScreenCallback(this);
                Activity activity = currentActivity;
                try {
                    // Shows the ad in whichever activity was last started or resumed; a
                    // RemoteException from the call is logged and nothing else happens.
                    ad.presenter.show(new ObjectHolder(activity), ad.callbacks);
                } catch (RemoteException e) {
                    AdLog.severe("#007 Could not call remote method.", e);
                }
                // Returns so that no new load is requested while the held ad is being shown.
                return;
            }
        }
        loadAd();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the reference so a destroyed activity is not kept alive or used to show an ad.
        currentActivity = null;
    }
}
