/*
 * Backs the voice screen's history ListView with a list that it edits in place: addFirst and
 * deleteItem change the list and then call notifyDataSetChanged so the ListView redraws. getView
 * fills a new or recycled row and binds new listeners for each side through bind, which picks that
 * side's text and language code. The show and share buttons come back through createDialog.
 * Sharing audio has the adapter's single TextToSpeech write the side's text to a cache file and
 * leaves the sharing to AudioShareListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrelia.cameratranslator.R;
import com.torrelia.cameratranslator.VoiceActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * The voice screen's history list: a row per saved translation, the text and its translation,
 * each with copy, speak, show and share buttons, and a delete button for the row.
 */
public final class HistoryAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The caller's list, edited directly by addFirst and deleteItem; its order is the row order,
     * with index 0 at the top.
     */
    public final List<HistoryItem> items;
    /**
     * One engine for every row's speak and audio share; its init listener ignores the status, and
     * VoiceActivity.onDestroy shuts it down.
     */
    public final TextToSpeech tts;
    public final Animation clickAnimation;
    /**
     * A daemon timer (the true argument), so it cannot keep the process alive;
     * VoiceActivity.onDestroy cancels it.
     */
    public final Timer timer = new Timer(true);

    public HistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
        this.tts = new TextToSpeech(context, status -> { });
        this.clickAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    public void addFirst(HistoryItem item) {
        // Index 0 keeps the list newest first, the same order HistoryDatabase.items() returns.
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void deleteItem(HistoryItem item) {
        // HistoryItem inherits equals from Object, so only this same instance is removed; an item
        // not in the list leaves it unchanged, but the list is still redrawn. Only the in-memory
        // list changes here.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HistoryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The database row ID, set by HistoryDatabase.add or read by items(); an item that was
        // never stored keeps the id it was built with.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row still holds the texts and listeners of its last position until everything
        // below overwrites them, so every view must be set again here.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.history_row, parent, false);
        }
        HistoryItem item = items.get(position);
        ((TextView) row.findViewById(R.id.history_text)).setText(item.text);
        ((TextView) row.findViewById(R.id.history_translation)).setText(item.translation);
        bind(row, item, false, R.id.history_text_copy, R.id.history_text_speak, R.id.history_text_show, R.id.history_text_share);
        bind(row, item, true, R.id.history_translation_copy, R.id.history_translation_speak,
                R.id.history_translation_show, R.id.history_translation_share);
        // The listener gets the row's layout and the item bound now, so a delete acts on this item
        // and not on the one the row showed before it was recycled.
        row.findViewById(R.id.history_delete).setOnClickListener(new DeleteItemClickListener(this, (RelativeLayout) row, item));
        return row;
    }

    // Wires one side of a row: the text (false) or its translation (true).
    private void bind(View row, HistoryItem item, boolean translation, int copy, int speak, int show, int share) {
        String text = translation ? item.translation : item.text;
        String code = translation ? item.toCode : item.fromCode;
        // The side number given to the copy and speak listeners is 0 for the translation and 1 for
        // the text.
        int side = translation ? 0 : 1;
        ImageView view = row.findViewById(copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        view.setOnClickListener(new CopyClickListener(this, view, clipboard, text, side));
        view = row.findViewById(speak);
        view.setOnClickListener(new SpeakClickListener(this, view, code, text, side));
        view = row.findViewById(show);
        view.setOnClickListener(new ShowDialogClickListener(this, view, item, text, translation));
        view = row.findViewById(share);
        view.setOnClickListener(new ShareDialogClickListener(this, view, item, text, translation));
    }

    /**
     * The dialog of one side of a row (translation true: the translated side). It shows the text
     * under its language's name, or, to share, offers the text or its audio.
     */
    public Dialog createDialog(HistoryItem item, String text, boolean translation, boolean share) {
        String code = translation ? item.toCode : item.fromCode;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(text);
        if (!share) {
            // The code's index in languageCodes picks the name at the same index: "es" is index
            // 12, so the title is "Spanish"; a code not in the list, such as "xx", becomes the
            // title itself.
            int index = Arrays.asList(VoiceActivity.languageCodes).indexOf(code);
            return builder.setTitle(index < 0 ? code : VoiceActivity.languageNames[index])
                    .setPositiveButton(android.R.string.ok, null).create();
        }
        return builder.setTitle(R.string.share_transllate)
                .setPositiveButton("Share Text", (dialog, which) -> shareText(text))
                .setNegativeButton("Share Audio", (dialog, which) -> shareAudio(text, code))
                .create();
    }

    private void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_transllate)));
    }

    // Writes the spoken text to a file; AudioShareListener shares it when the utterance completes.
    private void shareAudio(String text, String code) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The music stream's volume before muting is handed to AudioShareListener, together with
        // the audio manager and the progress dialog, because only that listener runs once writing
        // ends.
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Muted while the file is written, so an engine that also plays it stays silent.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ProgressDialog progress = ProgressDialog.show(context, null, "Preparing audio…");
        // A fixed name in the external cache directory, so each audio share overwrites the file of
        // the last one.
        File file = new File(context.getExternalCacheDir(), "translation.wav");
        // The Locale is built from the language code alone, so "es" gives Spanish with no country.
        tts.setLanguage(new Locale(code));
        tts.setOnUtteranceCompletedListener(new AudioShareListener(this, progress, audioManager, volume, file, text));
        // The completion listener is told the utterance ID "share" once the file is written; it is
        // set before this call so that the completion cannot arrive before there is a listener to
        // hear it.
        tts.synthesizeToFile(text, null, file, "share");
    }
}
