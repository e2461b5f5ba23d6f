/*
 * When tapped, copies a history entry's text to the clipboard, plays the adapter's click animation
 * on the icon and shows a toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;

/**
 * Copies a history text to the clipboard; side 0 labels it as output, any other value as
 * input.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final int side;
    public final HistoryAdapter owner;
    public final ImageView imageView;
    public final ClipboardManager clipboardManager;
    /**
     * Text placed on the clipboard, fixed when the listener is built.
     */
    public final String text;

    public CopyClickListener(HistoryAdapter owner, ImageView imageView, ClipboardManager clipboardManager, String text, int side) {
        this.side = side;
        this.owner = owner;
        this.imageView = imageView;
        this.clipboardManager = clipboardManager;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The two branches differ only in the clip label: copy_out for side 0 and copy_in
        // otherwise. The toast text is the same for both.
        switch (this.side) {
            case 0:
                this.imageView.startAnimation(this.owner.clickAnimation);
                // The label is the clip's user-visible description; the text itself is copied as
                // plain text.
                this.clipboardManager.setPrimaryClip(ClipData.newPlainText("copy_out", this.text));
                this.owner.showToast("Translate Copied");
                break;
            default:
                this.imageView.startAnimation(this.owner.clickAnimation);
                this.clipboardManager.setPrimaryClip(ClipData.newPlainText("copy_in", this.text));
                this.owner.showToast("Translate Copied");
        }
    }
}
