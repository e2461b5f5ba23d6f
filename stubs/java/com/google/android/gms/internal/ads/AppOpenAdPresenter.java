// Stand-in for the ads SDK's full-screen ad presenter: a plain dialog over the activity.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.RemoteException;

import wrapping.ObjectHolder;

public final class AppOpenAdPresenter {
    public static final class Callbacks {
        public v3.w_2 j;
    }

    // The full-screen callback hears D() once the ad shows and A() once it is dismissed.
    public void L0(ObjectHolder activityHolder, Callbacks callbacks) throws RemoteException {
        Activity activity = (Activity) activityHolder.value;
        if (activity == null) {
            throw new RemoteException("No activity to show the ad in");
        }
        AlertDialog ad = new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).create();
        ad.setOnDismissListener(dialog -> callbacks.j.A());
        ad.show();
        callbacks.j.D();
    }
}
