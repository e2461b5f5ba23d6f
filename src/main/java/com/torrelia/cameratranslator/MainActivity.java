package com.torrelia.cameratranslator;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.LanguageAdapter;
import app.ui.listeners.LanguageSelectedListener;
import app.ui.listeners.LanguageSettings;
import app.ui.listeners.ResultCallback;
import app.ui.listeners.TranslateTask;

/**
 * The text translation screen: two language spinners, the input box and the output box, the
 * ActionClickListener buttons, and a translate button whose TranslateTask reports back here.
 */
public class MainActivity extends Activity implements ResultCallback {
    /** The codes of the spinners' rows (the shared list; the rows show VoiceActivity's names). */
    public static final String[] LANGUAGE_CODES = VoiceActivity.languageCodes;

    public EditText inputText;
    public TextView outputText;
    public ClipboardManager clipboardManager;
    public TextToSpeech textToSpeech;
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getPreferences(MODE_PRIVATE);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        inputText = findViewById(R.id.inputText);
        outputText = findViewById(R.id.outputText);
        CharSequence data = getIntent().getCharSequenceExtra("data");
        if (data != null) {
            inputText.setText(data);
        }
        // Defaults when nothing is saved: English on the left, Spanish on the right.
        setUpSpinner(R.id.leftSpinner, 0, "Leftposition", 3);
        setUpSpinner(R.id.rightSpinner, 1, "Rightposition", 12);
        // The button ids in the order of ActionClickListener's actions 0..7.
        int[] actions = {R.id.copyOutput, R.id.shareOutput, R.id.speakOutput, R.id.copyInput,
                R.id.clearAll, R.id.clearOutput, R.id.speakInput, R.id.speechInput};
        for (int action = 0; action < actions.length; action++) {
            findViewById(actions[action]).setOnClickListener(new ActionClickListener(this, action));
        }
        findViewById(R.id.translate).setOnClickListener(view -> {
            TranslateTask task = new TranslateTask();
            task.listener = this;
            task.execute(inputText.getText().toString(), LanguageSettings.sourceCode, LanguageSettings.targetCode);
        });
    }

    private void setUpSpinner(int id, int side, String positionKey, int defaultPosition) {
        Spinner spinner = findViewById(id);
        spinner.setAdapter(new LanguageAdapter(this, VoiceActivity.languageNames, side));
        spinner.setSelection(preferences.getInt(positionKey, defaultPosition));
        spinner.setOnItemSelectedListener(new LanguageSelectedListener(this, side));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code of ActionClickListener's speech input.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            inputText.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    /** Stops any speech in progress. */
    public void resetState() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // ResultCallback of the translate button's TranslateTask.
    @Override
    public void onReady() {
        // Nothing to prepare: the output box keeps its text until the answer comes.
    }

    @Override
    public void showText(String translation) {
        outputText.setText(translation);
    }

    @Override
    public void onCancel() {
        showToast(getString(R.string.main_translate_failed));
    }
}
