/*
 * Tests MainActivity's text screen: translation through a local TranslationServer, saved language
 * spinners, copy, share, clear, text-to-speech and speech input. Helpers open the activity, click
 * or select, then idle the main looper so listeners run; translate also polls because the answer
 * arrives asynchronously, and speak completes TextToSpeech initialization by hand. The server is a
 * class rule, so one instance serves every test.
 */
package com.torrelia.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.LanguageSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @ClassRule
    public static TranslationServer server = new TranslationServer();

    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MainActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, so its results are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(MainActivity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling lets the spinner's selection listener run before the test reads preferences or
        // translates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks translate and waits (bounded) until the task has answered: a new output or a toast.
    private static void translate(MainActivity activity) throws InterruptedException {
        String before = activity.outputText.getText().toString();
        click(activity, R.id.translate);
        // Polls at most 200 times 50 ms, about 10 s, stopping as soon as the output text changes
        // or any toast exists; a timeout returns quietly and the next assertion reports it.
        for (int i = 0; i < 200 && before.equals(activity.outputText.getText().toString())
                && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The engine is ready: what TextToSpeech tells its listener.
    private static ShadowTextToSpeech speak(MainActivity activity, int button) {
        click(activity, button);
        // Speech is checked after the listener that the click created is told the engine
        // initialized with SUCCESS.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(activity.textToSpeech);
    }

    private static String clip(MainActivity activity) {
        return activity.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void dataTextIsTranslatedIntoSpanish() throws Exception {
        MainActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", (CharSequence) new StringBuilder("Hello world")));
        assertEquals("Hello world", activity.inputText.getText().toString());
        translate(activity);
        assertEquals("Hola Mundo", activity.outputText.getText().toString());
    }

    @Test
    public void pairTheServiceLacksShowsToastAndKeepsOutput() throws Exception {
        MainActivity activity = open();
        // Target position 14 picks a pair the server cannot translate: a toast is shown and the
        // old output stays.
        select(activity, R.id.rightSpinner, 14);
        activity.inputText.setText("Hello world");
        activity.outputText.setText("kept");
        translate(activity);
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        assertEquals("kept", activity.outputText.getText().toString());
    }

    @Test
    public void spinnersAreSavedAndRestored() {
        MainActivity activity = open();
        select(activity, R.id.leftSpinner, 5);
        select(activity, R.id.rightSpinner, 7);
        // Position 5 on the left and 7 on the right save the codes de and it with their positions
        // and also set the shared LanguageSettings codes; a second activity reads them back into
        // its spinners.
        assertEquals("de", activity.preferences.getString("Left", ""));
        assertEquals(5, activity.preferences.getInt("Leftposition", -1));
        assertEquals("it", activity.preferences.getString("Right", ""));
        assertEquals(7, activity.preferences.getInt("Rightposition", -1));
        assertEquals("de it", LanguageSettings.sourceCode + " " + LanguageSettings.targetCode);
        MainActivity again = open();
        assertEquals(5, ((Spinner) again.findViewById(R.id.leftSpinner)).getSelectedItemPosition());
        assertEquals(7, ((Spinner) again.findViewById(R.id.rightSpinner)).getSelectedItemPosition());
    }

    @Test
    public void copiesOutputAndInput() {
        MainActivity activity = open();
        activity.outputText.setText("Hola");
        click(activity, R.id.copyOutput);
        assertEquals("Hola", clip(activity));
        // Whitespace-only input counts as empty: it toasts and leaves the clip from the output
        // copy in place.
        activity.inputText.setText("  ");
        click(activity, R.id.copyInput);
        assertEquals("No Text Available To Copy", ShadowToast.getTextOfLatestToast());
        assertEquals("Hola", clip(activity));
        activity.inputText.setText("Hello");
        click(activity, R.id.copyInput);
        assertEquals("Hello", clip(activity));
    }

    @Test
    public void sharesOutputThroughChooser() {
        MainActivity activity = open();
        activity.outputText.setText("Hola Mundo");
        click(activity, R.id.shareOutput);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and that intent carries the output
        // as EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hola Mundo", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearsOutputThenAll() {
        MainActivity activity = open();
        activity.inputText.setText("Hello");
        activity.outputText.setText("Hola");
        click(activity, R.id.clearOutput);
        // Clearing output leaves the input; clear all empties both, shown joined by a bar.
        assertEquals("Hello|", activity.inputText.getText() + "|" + activity.outputText.getText());
        activity.outputText.setText("Hola");
        click(activity, R.id.clearAll);
        assertEquals("|", activity.inputText.getText() + "|" + activity.outputText.getText());
    }

    @Test
    public void speaksOutputAndInputInTheirLanguages() {
        // Both locales are made available first; the output is then spoken in es and the input in
        // en, each in the language of its own box.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        MainActivity activity = open();
        activity.outputText.setText("Hola");
        activity.inputText.setText("Hello");
        ShadowTextToSpeech tts = speak(activity, R.id.speakOutput);
        assertEquals("Hola es", tts.getLastSpokenText() + " " + tts.getCurrentLanguage());
        tts = speak(activity, R.id.speakInput);
        assertEquals("Hello en", tts.getLastSpokenText() + " " + tts.getCurrentLanguage());
    }

    @Test
    public void unsupportedSpeechLanguageShowsToast() {
        MainActivity activity = open();
        activity.outputText.setText("Hola");
        // With no locale made available nothing is spoken and a toast says the language is not
        // supported.
        assertNull(speak(activity, R.id.speakOutput).getLastSpokenText());
        assertEquals("This language is not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speechInputFillsInputBox() {
        MainActivity activity = open();
        click(activity, R.id.speechInput);
        // The recognizer request uses request code 100 and asks for en; of the returned results
        // only the first is written into the input box.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH + " 100", request.intent.getAction() + " " + request.requestCode);
        assertEquals("en", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("buenos dias", "buenas dias")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("buenos dias", activity.inputText.getText().toString());
    }
}
