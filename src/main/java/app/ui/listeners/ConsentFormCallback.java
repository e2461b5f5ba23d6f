/*
 * Receives a consent form's outcome for the main screen, logging any error under the "Vision" tag,
 * then starts ads when the consent information allows it.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.internal.clearcut.ConsentFormError;
import com.torrelia.cameratranslator.Main_Screen;

public final class ConsentFormCallback {
    public final Main_Screen activity;

    public ConsentFormCallback(Main_Screen activity) {
        this.activity = activity;
    }

    public final void onConsentResult(ConsentFormError error) {
        if (error != null) {
            Log.w("Vision", String.format("%s: %s", error.errorCode, error.message));
        }

        // Checked even after an error was logged.
        if (activity.consentInformation.canRequestAds()) {
            activity.initializeAds();
        }
    }
}
