/*
 * Dialog button listener holding a mode number; every mode and button leads to no action.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
