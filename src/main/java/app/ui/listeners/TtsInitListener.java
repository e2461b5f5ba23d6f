/*
 * Sets the language and starts speech once a TextToSpeech engine finishes initialising. The mode
 * picks the pairing: the translated text in the target language, or the input text in the source
 * language. The engine used is the one stored in the activity's textToSpeech field.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.torrelia.cameratranslator.MainActivity;
import com.torrelia.cameratranslator.R;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity activity;
    // 0 speaks the translated text, otherwise the input text
    public final int mode;

    public TtsInitListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                if (status == TextToSpeech.SUCCESS) {
                    // Reads the engine from the activity field, which TtsStarter assigns when it
                    // constructs the engine; the stored code is used as the Locale's language.
                    int result = activity.textToSpeech.setLanguage(new Locale(LanguageSettings.targetCode));
                    // Only missing data or an unsupported language stops speech; other results,
                    // such as country-level availability, go on to speak.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        activity.showToast(activity.getResources().getString(R.string.language_not_supported));
                    } else {
                        // QUEUE_FLUSH cuts off anything already queued or playing.
                        activity.textToSpeech.speak(activity.outputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                } else Log.e("TTS", "Initilization Failed!");
                return;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    int result = activity.textToSpeech.setLanguage(new Locale(LanguageSettings.sourceCode));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        activity.showToast(activity.getResources().getString(R.string.language_not_supported));
                    } else {
                        activity.textToSpeech.speak(activity.inputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                } else Log.e("TTS", "Initilization Failed!");
                return;
        }
    }
}
