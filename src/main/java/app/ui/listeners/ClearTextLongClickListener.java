/*
 * Clears the voice screen's input text on a long press.
 */
package app.ui.listeners;

import android.view.View;

import com.torrelia.cameratranslator.VoiceActivity;

public final class ClearTextLongClickListener implements View.OnLongClickListener {
    public final VoiceActivity activity;


    public ClearTextLongClickListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        activity.inputText.setText("");
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
