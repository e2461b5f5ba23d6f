// Stand-in for the ad consent SDK's form-dismissed listener.
package consent;

import com.google.android.gms.internal.clearcut.ConsentFormError;

public interface FormDismissedListener {
    void onConsentFormDismissed(ConsentFormError error);
}
