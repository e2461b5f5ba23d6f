/*
 * Dismiss listener that does nothing when a dialog closes.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
