package wrappers;

import android.widget.Toast;

import app.ui.listeners.ActionButtonClickListener;
import app.ui.listeners.HistoryItem;
import app.ui.listeners.LanguageSettings;
import app.ui.listeners.ResultCallback;

import com.google.android.gms.internal.ads.HistoryDatabase;
import com.torrelia.cameratranslator.VoiceActivity;

/**
 * Hears the voice screen's translation: the text, its translation and their languages are saved
 * in the history table and shown at the top of the history list; a failure shows a toast.
 */
public final class TranslateListener implements ResultCallback {
    public final VoiceActivity activity;
    // Taken when the translation starts, so a later change of input or language does not mix in.
    public final String text;
    public final String fromCode;
    public final String toCode;

    public TranslateListener(ActionButtonClickListener listener) {
        this.activity = listener.activity;
        this.text = activity.lastText;
        this.fromCode = LanguageSettings.sourceCode;
        this.toCode = LanguageSettings.targetCode;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void showText(String translation) {
        HistoryItem item = new HistoryItem(0, text, translation, fromCode, toCode);
        try (HistoryDatabase database = new HistoryDatabase(activity, 1)) {
            database.add(item);
        }
        activity.historyAdapter.addFirst(item);
        activity.historyList.setSelection(0);
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, "Translation failed", Toast.LENGTH_SHORT).show();
    }
}
