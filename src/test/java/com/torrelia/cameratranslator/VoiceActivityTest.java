/*
 * Robolectric tests of VoiceActivity. They cover the language spinners saved to preferences,
 * speech input arriving both as an activity result and through SpeechRecognizer callbacks, the
 * input checks before translating, a real translation through the local server of the class rule,
 * and the history rows' copy, speak, show, share and delete buttons. open(), click(), tap() and
 * press() each act and then drain the main looper. withRow() seeds the history database and sets
 * the music volume to 7 before opening, so the row and the share flow's volume restore can be
 * checked.
 */
package com.torrelia.cameratranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.listeners.HistoryItem;
import app.ui.listeners.LanguageSettings;
import com.google.android.gms.internal.ads.HistoryDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {
    /**
     * Started once for the whole class; the translation test depends on it to turn "Hello World"
     * into "Hola Mundo".
     */
    @ClassRule public static TranslationServer server = new TranslationServer();

    static VoiceActivity open() {
        VoiceActivity a = Robolectric.setupActivity(VoiceActivity.class);
        idle(0);
        return a;
    }

    /**
     * Advances the paused looper's clock by ms and runs the tasks that fall due; idle(0) runs only
     * those due now.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    /**
     * A mutable ArrayList, because putStringArrayListExtra and putStringArrayList both take
     * ArrayList.
     */
    static ArrayList<String> list(String s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    @Test
    public void spinnersSaveAndRestoreTheLanguages() {
        VoiceActivity a = open();
        // With no saved preferences, the left spinner starts at position 3.
        assertEquals(3, ((Spinner) a.findViewById(R.id.voice_left_spinner)).getSelectedItemPosition());
        ((Spinner) a.findViewById(R.id.voice_right_spinner)).setSelection(1);
        idle(0);
        // Choosing right position 1 stores "Chinese Simplified" under "Right" and sets the target
        // code to "zh"; a freshly opened activity reads the preference back and selects position 1
        // again.
        assertEquals("Chinese Simplified", a.prefs.getString("Right", ""));
        assertEquals("zh", LanguageSettings.targetCode);
        assertEquals(1, ((Spinner) open().findViewById(R.id.voice_right_spinner)).getSelectedItemPosition());
    }

    @Test
    public void speechFillsTheInputAndLongPressClearsIt() {
        VoiceActivity a = open();
        click(a, R.id.voice_speak);
        // The speak button starts a recognizer intent for a result, in the source language "en".
        // receiveResult feeds the reply back through onActivityResult, and the first result fills
        // the input.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, list("Hello World")));
        assertEquals("Hello World", a.inputText.getText().toString());
        a.inputText.performLongClick();
        assertEquals("", a.inputText.getText().toString());
    }

    @Test
    public void translateChecksTheInputAndTheNetwork() {
        VoiceActivity a = open();
        click(a, R.id.voice_translate);
        assertEquals(a.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        a.inputText.setText("a".repeat(1500));
        click(a, R.id.voice_translate);
        assertEquals(a.getString(R.string.text_limkt_over), ShadowToast.getTextOfLatestToast());
        a.inputText.setText("Hello World");
        // A null active network makes the activity see no connection. None of the three rejected
        // attempts (empty text, 1500 characters, offline) may add history.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(a, R.id.voice_translate);
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.historyAdapter.getCount());
    }

    @Test
    public void translationLandsAtTheTopOfTheHistory() throws InterruptedException {
        VoiceActivity a = open();
        a.inputText.setText("Hello World");
        click(a, R.id.voice_translate);
        // The translation returns off the main thread. The loop sleeps 50 ms and drains the looper
        // up to 200 times, about ten seconds, until the adapter gains an item.
        for (int i = 0; i < 200 && a.historyAdapter.getCount() == 0; i++) {
            Thread.sleep(50);
            idle(0);
        }
        // A freshly opened activity loads the item from storage, which proves it was saved with
        // source "en" and target "es"; the old activity's top row shows it too.
        HistoryItem top = open().historyAdapter.getItem(0);
        assertEquals("Hola Mundo", top.translation);
        assertEquals("Hello World|en|es", top.text + "|" + top.fromCode + "|" + top.toCode);
        assertEquals("Hola Mundo", row(a, R.id.history_translation, TextView.class).getText().toString());
    }

    @Test
    public void levelMovesTheVolumeImageAndStopEndsListening() {
        VoiceActivity a = open();
        SpeechRecognizer recognizer = a.speechRecognizer;
        // Opening the activity already starts listening in "en". After an RMS of 5 and one second
        // of posted work the level is 5100; after an RMS of 2 it is 1900.
        assertEquals("en", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(recognizer).triggerOnRmsChanged(5f);
        idle(1000);
        assertEquals(5100, a.volumeDrawable.getLevel());
        shadowOf(recognizer).triggerOnRmsChanged(2f);
        idle(1000);
        assertEquals(1900, a.volumeDrawable.getLevel());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, list("Good morning"));
        // The results callback sets the input at once, so no looper drain is needed before the
        // check.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("Good morning", a.inputText.getText().toString());
        a.findViewById(R.id.voice_stop).performClick();
        // There is no idle after the stop click, so the stop message the recognizer posted is
        // still queued for hasMessages to find.
        Handler handler = ReflectionHelpers.getField(ReflectionHelpers.getField(recognizer, "mDelegate"), "mHandler");
        assertTrue(handler.hasMessages(2)); // the recognizer's MSG_STOP
        click(a, R.id.voice_back);
        assertTrue(a.isFinishing());
    }

    // A history row saved before the screen opens.
    static VoiceActivity withRow() {
        // Volume 7 is the value the share flow must restore after muting.
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // The row is written and the database closed before open(), so the activity's adapter
        // loads it when it is created.
        try (HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication(), 1)) {
            db.add(new HistoryItem(0, "Hello World", "Hola Mundo", "en", "es"));
        }
        return open();
    }

    static AudioManager audio() {
        return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    static <T extends View> T row(VoiceActivity a, int id, Class<T> type) {
        // Child 0 of the history list is its top visible row.
        return type.cast(a.historyList.getChildAt(0).findViewById(id));
    }

    static void tap(VoiceActivity a, int id) {
        row(a, id, View.class).performClick();
        idle(0);
    }

    @Test
    public void rowCopiesAndSpeaks() {
        VoiceActivity a = withRow();
        tap(a, R.id.history_translation_copy);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola Mundo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Speaking the source text uses the row's source code as the TTS locale. Once the music
        // volume is set to 0, speaking the translation shows a toast instead.
        tap(a, R.id.history_text_speak);
        assertEquals("Hello World", shadowOf(a.historyAdapter.tts).getLastSpokenText());
        assertEquals(new Locale("en"), shadowOf(a.historyAdapter.tts).getCurrentLanguage());
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        tap(a, R.id.history_translation_speak);
        assertEquals("Please adjust the volume to listen translation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowDialogsShowAndShare() {
        VoiceActivity a = withRow();
        tap(a, R.id.history_text_show);
        assertEquals("Hello World", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tap(a, R.id.history_translation_share);
        // Positive shares the translation as text inside a chooser, whose EXTRA_INTENT holds the
        // send intent.
        press(AlertDialog.BUTTON_POSITIVE);
        Intent shared = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hola Mundo", shared.getStringExtra(Intent.EXTRA_TEXT));
        tap(a, R.id.history_translation_share);
        press(AlertDialog.BUTTON_NEGATIVE);
        TextToSpeech tts = a.historyAdapter.tts;
        assertEquals("Hola Mundo", shadowOf(tts).getLastSynthesizeToFileText());
        assertEquals(0, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(tts).getUtteranceProgressListener().onDone("share");
        shared = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", shared.getType());
        assertEquals("content", ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(7, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void rowDeleteLeavesAfterItsAnimation() {
        VoiceActivity a = withRow();
        View row = a.historyList.getChildAt(0);
        row.findViewById(R.id.history_delete).performClick();
        // Deleting first starts an animation and keeps the item. After one second it is gone from
        // both the adapter and the database.
        assertNotNull(row.getAnimation());
        assertEquals(1, a.historyAdapter.getCount());
        idle(1000);
        assertEquals(0, a.historyAdapter.getCount());
        try (HistoryDatabase db = new HistoryDatabase(a, 1)) {
            assertTrue(db.items().isEmpty());
        }
    }
}
