// Stand-in for the ads SDK's full-screen ad presenter: a plain dialog over the activity.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;

import wrapping.ObjectHolder;

public final class AppOpenAdPresenter {
    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    /**
     * This needs fullScreenContentCallback set or throws NullPointerException; the SDK shows ads
     * with no callback set.
     */
    public void show(ObjectHolder activityHolder, Callbacks callbacks) throws RemoteException {
        Activity activity = (Activity) activityHolder.value;
        if (activity == null) {
            throw new RemoteException("No activity to show the ad in");
        }
        AlertDialog ad = new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).create();
        ad.setOnDismissListener(dialog -> callbacks.fullScreenContentCallback.onAdDismissedFullScreenContent());
        ad.show();
        callbacks.fullScreenContentCallback.onAdShowedFullScreenContent();
    }
}
