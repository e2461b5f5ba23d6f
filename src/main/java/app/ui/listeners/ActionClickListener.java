/*
 * Handles clicks for the main screen's buttons. The action code fixed at construction picks the
 * behaviour: copy, share or speak the translated text, copy the input, clear the fields, or start
 * speech input. Every branch reads or writes state held by the MainActivity, chiefly its inputText
 * and outputText views. Speech output is not started here directly: the listener passes a
 * TtsStarter to ActivityUtils.runWithCallback, and that starter builds the TextToSpeech engine.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.torrelia.cameratranslator.MainActivity;
import com.torrelia.cameratranslator.R;

import callbacks.CompletionCallback;
import utils.ActivityUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    // Selects which button of the main screen this listener handles
    public final int action;

    public ActionClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Copies the translated text even when it is empty, using a clipboard fetched from the
            // system service rather than the activity's cached clipboardManager.
            case 0:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Text Label", activity.outputText.getText().toString()));
                activity.showToast(activity.getResources().getString(R.string.text_copied));
                return;
            case 1:
                // A plain-text send intent is wrapped in a chooser titled with the app name, so
                // the user picks the target app from a list.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.share_transllate));
                intent.putExtra(Intent.EXTRA_TEXT, activity.outputText.getText().toString());
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)));
                return;
            case 2:
                // Mode 0 of TtsStarter speaks the output text in the target language.
                ActivityUtils.runWithCallback(activity, new TtsStarter(activity, 0));
                return;
            case 3:
                String message;
                // Input that is only whitespace counts as empty, so nothing is copied and a notice
                // is shown instead.
                if (activity.inputText.getText().toString().trim().equals("")) {
                    message = "No Text Available To Copy";
                } else {
                    ClipData data = ClipData.newPlainText("text", activity.inputText.getText().toString());
                    activity.clipboardManager.setPrimaryClip(data);
                    message = "Text Copied";
                }
                activity.showToast(message);
                return;
            case 4:
                // Clears the activity's state before emptying both text fields.
                activity.resetState();
                activity.inputText.setText("");
                activity.outputText.setText("");
                return;
            case 5:
                activity.outputText.setText("");
                return;
            case 6:
                // Mode 1 of TtsStarter speaks the input text in the source language.
                ActivityUtils.runWithCallback(activity, new TtsStarter(activity, 1));
                return;
            default:
                // Any action value not listed above, such as 7, lands here: the input is cleared
                // and speech recognition starts in the current source language.
                activity.inputText.setText("");
                Intent intent2 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent2.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent2.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LanguageSettings.sourceCode);
                intent2.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speech_prompt));
                try {
                    // The result returns to the activity tagged with request code 100; if no
                    // recognizer app is installed the call throws and a toast is shown instead.
                    activity.startActivityForResult(intent2, 100);
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.showToast(activity.getString(R.string.speech_not_supported));
                    return;
                }
        }
    }
}
