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
        if (logResponse != null) {
            Log.w("Vision", String.format("%s: %s", logResponse.errorCode, logResponse.message));
        }

        if (activity.consentInformation.canRequestAds()) {
            activity.initializeAds();
        }
    }
}
