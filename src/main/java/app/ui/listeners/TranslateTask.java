package app.ui.listeners;

import android.os.AsyncTask;

import com.torrelia.cameratranslator.R;
import com.torrelia.cameratranslator.TranslatorApp;
import com.torrelia.cameratranslator.VoiceActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * Translates one text in the background: execute(text, from, to), where each language is a code
 * or one of VoiceActivity's language names. The listener hears onReady first, then showText with
 * the translation or onCancel on any failure.
 */
public class TranslateTask extends AsyncTask<String, Void, String> {
    public ResultCallback listener;

    @Override
    protected void onPreExecute() {
        listener.onReady();
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            String query = "?q=" + URLEncoder.encode(args[0], "UTF-8") + "&from=" + toCode(args[1]) + "&to=" + toCode(args[2]);
            HttpURLConnection connection = (HttpURLConnection) new URL(TranslatorApp.instance.getString(R.string.translate_url) + query).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String translation) {
        if (translation == null) {
            listener.onCancel();
        } else {
            listener.showText(translation);
        }
    }

    // A language name maps to the code at the same index; anything else is taken as a code.
    static String toCode(String language) {
        int index = Arrays.asList(VoiceActivity.languageNames).indexOf(language);
        return index < 0 ? language : VoiceActivity.languageCodes[index];
    }
}
