// Stand-in for the support library's alert dialog builder: title, icon, message and two buttons.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import wrappers.DialogParams;

public final class AlertDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * This returns nothing, unlike AlertDialog.Builder's setTitle, which returns the builder for
     * chaining.
     */
    public final void setTitle(int titleId) {
        params.title = context.getText(titleId);
    }

    public final AlertDialog create() {
        return new AlertDialog.Builder(context).setTitle(params.title).setIcon(params.iconId).setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener).create();
    }
}
