package crop;

import android.content.DialogInterface;

import com.torrelia.cameratranslator.Main_Screen;

import listeners.DialogClickListener;

/**
 * The rate dialog's positive button: opens the app's store page, as the quit dialog's RATE NOW does.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Main_Screen activity;

    public RateClickListener(int mode, Main_Screen activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new DialogClickListener(activity, 0).onClick(dialog, which);
    }
}
