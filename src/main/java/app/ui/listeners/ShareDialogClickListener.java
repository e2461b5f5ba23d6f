/*
 * Plays the adapter's click animation on the icon and opens the adapter's dialog for the history
 * item and text. It passes true as the last createDialog argument, where ShowDialogClickListener
 * passes false.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final ImageView imageView;
    public final HistoryItem historyItem;
    public final String text;
    /**
     * Passed through to createDialog unchanged.
     */
    public final boolean translation;

    public ShareDialogClickListener(HistoryAdapter owner, ImageView imageView, 
                                     HistoryItem historyItem, 
                                     String text, boolean translation) {
        this.owner = owner;
        this.imageView = imageView;
        this.historyItem = historyItem;
        this.text = text;
        this.translation = translation;
    }

    @Override
    public void onClick(View v) {
        imageView.startAnimation(owner.clickAnimation);
        // A new dialog is built on each tap and shown at once.
        owner.createDialog(this.historyItem, this.text, this.translation, true).show();
    }
}
