package callbacks;

import android.util.Log;

import com.google.android.gms.internal.clearcut.ConsentFormError;

/**
 * Hears a failed consent update; it is only logged, and ads stay as the last consent left them.
 */
public final class ConsentFailureListener {
    public final void onConsentInfoUpdateFailure(ConsentFormError error) {
        Log.w("Consent", String.format("%s: %s", error.errorCode, error.message));
    }
}
