/*
 * Acts on a dialog button by its mode alone, whatever button fired: mode 0 opens the market page
 * of this package, and any other mode finishes Main_Screen.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torrelia.cameratranslator.Main_Screen;

/**
 * The quit dialog's buttons: mode 0 opens the app's store page, mode 1 finishes the home screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Screen activity;
    public final int mode;

    public DialogClickListener(Main_Screen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // The market: URI needs an installed store app to handle it; with none,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            default:
                activity.finish();
                break;
        }
    }
}
