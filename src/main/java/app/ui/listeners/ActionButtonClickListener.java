/*
 * Handles taps on the voice screen's action buttons. The action depends on the mode fixed at
 * construction: 0 goes back, 1 starts speech recognition, 2 translates the input text, 3 shows the
 * soft keyboard, and any other value stops the speech recognizer. Speech recognition uses the
 * source language code from LanguageSettings. Translation passes the text and the source and
 * target names to a TranslateTask, whose listener wraps this object. Translation runs only for
 * non-empty text under 1500 characters with an active connection; otherwise a toast tells the user
 * why.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import wrappers.TranslateListener;
import com.torrelia.cameratranslator.R;
import com.torrelia.cameratranslator.VoiceActivity;

public final class ActionButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final VoiceActivity activity;

    public ActionButtonClickListener(VoiceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                try {

                    // The recognizer's result is delivered back to the activity under request code
                    // 102.
                    Intent speechRecognizerIntent = new Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    speechRecognizerIntent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                    speechRecognizerIntent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE, LanguageSettings.sourceCode);

                    speechRecognizerIntent
                            .putExtra(RecognizerIntent.EXTRA_PROMPT,
                                    activity.getString(R.string.speech_prompt));

                    activity.startActivityForResult(speechRecognizerIntent,
                            102);

                } catch (ActivityNotFoundException a) {
                    // No installed activity handles the speech intent, so a short toast reports it
                    // instead of letting the exception escape.
                    Toast t = Toast.makeText(activity,
                            activity.getResources().getString(
                                    R.string.speech_not_supported),
                            Toast.LENGTH_SHORT);
                    t.show();
                }
                break;
            case 2:
                // Empty input only shows a toast asking for text. In the next check, 1499
                // characters passes and 1500 falls through to the over-limit toast.
                if (activity.inputText.getText().toString().length() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.enter_text),
                            Toast.LENGTH_SHORT).show();
                } else if (activity.inputText.getText().toString().length() < 1500) {

                    ConnectivityManager conMgr = (ConnectivityManager) activity
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when no network is active, hence the null
                    // check before isConnected.
                    NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

                    if (netInfo != null && netInfo.isConnected()) {
                        // The text being sent is stored in lastText before the task starts.
                        activity.lastText = activity.inputText.getText().toString();
                        String text = activity.inputText.getText().toString();
                        try {
                            TranslateTask task = new TranslateTask();
                            task.listener = new TranslateListener(this);
                            // The task's arguments are the text, the source name and the target
                            // name, in that order.
                            task.execute(
                                    text,
                                    LanguageSettings.sourceName,
                                    LanguageSettings.targetName
                            );
                        } catch (Exception e) {
                            // a failure to start the translation is ignored
                        }

                        break;
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Check Internet Connection",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.text_limkt_over),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Asks the window to show the keyboard and to resize the layout around it.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                break;
            default:
                // Any mode outside 0 to 3 stops the ongoing speech recognition.
                activity.speechRecognizer.stopListening();
        }
    }
}
