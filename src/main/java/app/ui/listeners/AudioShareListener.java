/*
 * Runs when a text-to-speech utterance finishes. It stops any further speech, dismisses the
 * progress dialog, restores the saved music volume, and opens a chooser to share the audio file
 * together with its text.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AudioShareListener implements TextToSpeech.OnUtteranceCompletedListener {
    public final HistoryAdapter owner;
    public final ProgressDialog progressDialog;
    public final AudioManager audioManager;
    /**
     * Music stream volume to restore once the utterance ends.
     */
    public final int streamVolume;
    public final File file;
    public final String text;

    public AudioShareListener(HistoryAdapter owner, ProgressDialog progressDialog, AudioManager audioManager, int streamVolume, File file, String text) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.audioManager = audioManager;
        this.streamVolume = streamVolume;
        this.file = file;
        this.text = text;
    }

    @Override
    public void onUtteranceCompleted(String uttId) {
        if (this.owner.tts.isSpeaking()) {
            this.owner.tts.stop();
        }
        this.progressDialog.dismiss();
        // Puts STREAM_MUSIC back to the saved level; flag 0 shows no volume UI.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.streamVolume, 0);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard audio type lets any app that accepts audio appear in the chooser.
        intent.setType("audio/*");
        // The file is shared as a content URI of the app's file provider, readable by the receiver.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.owner.context, "com.torrelia.cameratranslator.provider", this.file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The shared text is the translation, followed by a blank line and a fixed promotional
        // line.
        intent.putExtra(Intent.EXTRA_TEXT, this.text + "\n\n Free Voice Translator \n" + "https://play.google.com/store/apps/details?id=com.example.app");
        this.owner.context.startActivity(Intent.createChooser(intent, "Share audio translation"));
    }
}
