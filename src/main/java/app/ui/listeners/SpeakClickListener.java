/*
 * When tapped, plays the click animation on the icon and then speaks a history text with the
 * adapter's shared TextToSpeech engine. Both side values run the same steps, so the stored side
 * changes nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

public final class SpeakClickListener implements View.OnClickListener {

    public final int side;
    public final HistoryAdapter owner;
    public final ImageView imageView;
    /**
     * Language code used to build the speech locale.
     */
    public final String language;
    public final String text;

    public SpeakClickListener(HistoryAdapter owner, ImageView imageView, String language, String text, int side) {
        this.side = side;
        this.owner = owner;
        this.imageView = imageView;
        this.language = language;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        switch (this.side) {
            case 0:
                this.imageView.startAnimation(this.owner.clickAnimation);
                AudioManager audioManager = (AudioManager) this.owner.context.getSystemService(Context.AUDIO_SERVICE);
                // Speech starts only if the music stream volume is above zero; at zero, a toast
                // asks the user to raise it.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    // The language string is used as a Locale language code, so "fr" gives new
                    // Locale("fr").
                    this.owner.tts.setLanguage(new Locale(this.language));
                    // QUEUE_FLUSH drops anything still queued or playing, so a second tap restarts
                    // speech with this text.
                    this.owner.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    this.owner.showToast("Please adjust the volume to listen translation");
                }
                break;
            default:
                this.imageView.startAnimation(this.owner.clickAnimation);
                AudioManager audioManager1 = (AudioManager) this.owner.context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    this.owner.tts.setLanguage(new Locale(this.language));
                    this.owner.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    this.owner.showToast("Please adjust the volume to listen translation");
                }
        }
    }
}
