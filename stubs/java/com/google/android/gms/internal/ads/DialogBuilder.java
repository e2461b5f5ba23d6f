// Stand-in for the support library's alert dialog builder over dialog.DialogParams.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import dialog.DialogParams;

public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    /**
     * This builds a platform android.app.AlertDialog, where the support library's builder returns
     * its own AlertDialog.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context).setMessage(params.message)
                .setOnDismissListener(params.dismissListener);
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (params.neutralText != null) {
            builder.setNeutralButton(params.neutralText, params.neutralListener);
        }
        return builder.create();
    }
}
