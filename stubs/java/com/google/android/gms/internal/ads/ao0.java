// Stand-in for the support library's alert dialog builder: title, icon, message and two buttons.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import wrappers.DialogParams;

public final class ao0 {
    public final Context context;
    public final DialogParams l = new DialogParams();

    public ao0(Context context) {
        this.context = context;
    }

    public final void l(int titleId) {
        l.title = context.getText(titleId);
    }

    public final AlertDialog i() {
        return new AlertDialog.Builder(context).setTitle(l.title).setIcon(l.iconId).setMessage(l.message)
                .setPositiveButton(l.positiveButtonText, l.positiveButtonListener)
                .setNegativeButton(l.negativeButtonText, l.negativeButtonListener).create();
    }
}
