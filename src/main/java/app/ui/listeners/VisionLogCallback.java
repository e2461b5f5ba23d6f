package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.internal.clearcut.ConsentFormError;
import com.torrelia.cameratranslator.Main_Screen;

public final class VisionLogCallback {
    public final Main_Screen activity;

    public VisionLogCallback(Main_Screen activity) {
        this.activity = activity;
    }

    /**
     * A null argument means there is no error to log. Ads start whenever consent allows it,
     * whether or not an error was reported.
     */
    public final void onConsentResult(ConsentFormError logResponse) {
        Main_Screen mainScreen = this.activity;

        if (logResponse != null) {
            Log.w("Vision", String.format("%s: %s", Integer.valueOf(logResponse.errorCode), logResponse.message));
        }

        if (mainScreen.consentInformation.canRequestAds()) {
            mainScreen.initializeAds();
        }
    }
}
