/*
 * When completed, creates a new TextToSpeech engine for the activity and passes the same mode to
 * its init listener: 0 speaks the translated text, any other value the input text.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;

import com.torrelia.cameratranslator.MainActivity;

import callbacks.CompletionCallback;

public final class TtsStarter implements CompletionCallback {
    public final MainActivity activity;
    public final int action;

    public TtsStarter(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (action) {
            case 0:
                // Replaces the activity's current engine on each call.
                activity.textToSpeech = new TextToSpeech(activity, new TtsInitListener(activity, 0));
                return;
            default:
                activity.textToSpeech = new TextToSpeech(activity, new TtsInitListener(activity, 1));
                return;
        }
    }
}
