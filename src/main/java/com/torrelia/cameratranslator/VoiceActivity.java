/*
 * Runs the voice translation screen: it restores the two spinner positions from the "voice"
 * preferences, wires the input box and buttons to ActionButtonClickListener actions, loads the
 * saved history into a HistoryAdapter, and starts listening at once in the left spinner's
 * language. While the recognizer hears sound, onRmsChanged sets a target level and posts a
 * runnable that moves the volume image toward it; a recognition result replaces the input text.
 * The static language arrays are read by other screens and listeners. onDestroy stops the
 * handlers, the recognizer and the adapter's speech and timer.
 */
package com.torrelia.cameratranslator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import app.ui.listeners.ActionButtonClickListener;
import app.ui.listeners.ClearTextLongClickListener;
import app.ui.listeners.HistoryAdapter;
import app.ui.listeners.LanguageAdapter;
import app.ui.listeners.LanguageSpinnerListener;
import app.ui.listeners.VolumeLevelRunnable;

import com.google.android.gms.internal.ads.HistoryDatabase;

import java.util.ArrayList;

/**
 * The voice translation screen: two language spinners, the input box filled by speech, a
 * translate button, a volume image that follows the listening level, and the saved history.
 */
public class VoiceActivity extends Activity {
    // Shared with the text screen; names and codes are parallel.
    public static String[] languageNames = {"Arabic", "Chinese Simplified", "Dutch", "English", "French", "German",
            "Hindi", "Italian", "Japanese", "Korean", "Portuguese", "Russian", "Spanish", "Turkish", "Urdu"};
    /**
     * Index i of languageCodes is the code of languageNames[i], so index 3 is "en" for English;
     * lookups elsewhere rely on both arrays keeping the same order and length.
     */
    public static String[] languageCodes = {"ar", "zh", "nl", "en", "fr", "de", "hi", "it", "ja", "ko", "pt", "ru",
            "es", "tr", "ur"};

    public EditText inputText;
    /**
     * Cleared by resetLayout; TranslateListener reads it as the text to save along with a
     * translation.
     */
    public String lastText;
    public SpeechRecognizer speechRecognizer;
    public SharedPreferences prefs;
    public HistoryAdapter historyAdapter;
    public ListView historyList;
    // The volume image's level (0..10000) steps toward maxVolume, up or down.
    public int maxVolume;
    public int volumeLevel;
    public Drawable volumeDrawable;
    /**
     * Both handlers post to the main thread, where the runnables can touch the drawable;
     * onRmsChanged removes pending steps from both before posting a new one.
     */
    public final Handler increaseHandler = new Handler(Looper.getMainLooper());
    public final Handler decreaseHandler = new Handler(Looper.getMainLooper());
    public final Runnable increaseRunnable = new VolumeLevelRunnable(this, 1);
    public final Runnable decreaseRunnable = new VolumeLevelRunnable(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        prefs = getSharedPreferences("voice", MODE_PRIVATE);
        // The defaults 3 and 12 are English and Spanish in languageNames. The left position is
        // kept because it also picks the listening language below, so a saved value outside 0..14
        // would throw there.
        int left = prefs.getInt("Leftposition", 3);
        spinner(R.id.voice_left_spinner, 0, left);
        spinner(R.id.voice_right_spinner, 1, prefs.getInt("Rightposition", 12));
        inputText = findViewById(R.id.voice_input);
        inputText.setOnLongClickListener(new ClearTextLongClickListener(this));
        // A tap on the input is action 3; back, speak, translate and stop are actions 0, 1, 2 and
        // 4, and a long press goes to ClearTextLongClickListener.
        inputText.setOnClickListener(new ActionButtonClickListener(this, 3));
        findViewById(R.id.voice_back).setOnClickListener(new ActionButtonClickListener(this, 0));
        findViewById(R.id.voice_speak).setOnClickListener(new ActionButtonClickListener(this, 1));
        findViewById(R.id.voice_translate).setOnClickListener(new ActionButtonClickListener(this, 2));
        findViewById(R.id.voice_stop).setOnClickListener(new ActionButtonClickListener(this, 4));
        volumeDrawable = ((ImageView) findViewById(R.id.voice_volume)).getDrawable();
        historyList = findViewById(R.id.voice_history);
        // The database is closed when the block ends; items() has already copied every row into
        // its own list, so the adapter needs no open database.
        try (HistoryDatabase database = new HistoryDatabase(this, 1)) {
            historyAdapter = new HistoryAdapter(this, database.items());
        }
        historyList.setAdapter(historyAdapter);
        // Listening starts in the left language's code, so position 3 listens in "en".
        startListening(languageCodes[left]);
    }

    private void spinner(int id, int side, int position) {
        Spinner spinner = findViewById(id);
        spinner.setAdapter(new LanguageAdapter(this, languageNames, side));
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new LanguageSpinnerListener(this, side));
    }

    private void startListening(String language) {
        // The new recognizer is kept in the field, and onDestroy destroys the one held there.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onRmsChanged(float rmsdB) {
                // About -2..10 dB maps onto the drawable's levels 0..10000.
                maxVolume = Math.max(0, Math.min(10000, (int) (rmsdB * 1000)));
                // The target is rmsdB times 1000, clamped: 4.5 dB gives 4500, -1 dB gives 0 and 12
                // dB gives 10000. Pending steps in both directions are removed first, so at most
                // one runnable moves the level at a time.
                increaseHandler.removeCallbacks(increaseRunnable);
                decreaseHandler.removeCallbacks(decreaseRunnable);
                if (maxVolume > volumeLevel) {
                    increaseHandler.post(increaseRunnable);
                } else {
                    // An equal level also posts the decreasing runnable.
                    decreaseHandler.post(decreaseRunnable);
                }
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> phrases = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (phrases != null && !phrases.isEmpty()) {
                    // The first phrase is the recognizer's best match; a missing or empty list
                    // leaves the input as it was.
                    inputText.setText(phrases.get(0));
                }
            }

            // The other callbacks are empty, so an error ends listening with no message and no
            // restart.
            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onError(int error) { }
            @Override public void onPartialResults(Bundle partialResults) { }
            @Override public void onEvent(int eventType, Bundle params) { }
        });
        // Free-form model in the given language code, such as "en".
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        speechRecognizer.startListening(intent);
    }

    /** Forgets the text of the last translation (the languages changed). */
    public void resetLayout() {
        lastText = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK and data is used; the first phrase replaces the input,
        // and an empty list changes nothing.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> phrases = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (phrases != null && !phrases.isEmpty()) {
                inputText.setText(phrases.get(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending level steps are removed first, so none runs on the drawable after the screen is
        // gone.
        increaseHandler.removeCallbacks(increaseRunnable);
        decreaseHandler.removeCallbacks(decreaseRunnable);
        speechRecognizer.destroy();
        // The adapter's TextToSpeech and timer live as long as this screen, so they are released
        // here.
        historyAdapter.tts.shutdown();
        historyAdapter.timer.cancel();
        super.onDestroy();
    }
}
