// Stand-in for the ad consent SDK's entry point: consent is not required here, so no form is ever shown.
package consent;

import android.app.Activity;
import android.content.Context;

public final class ConsentHolder {
    private static ConsentHolder instance;
    public final ConsentProvider provider = new ConsentProvider();

    public static synchronized ConsentHolder get(Context context) {
        if (instance == null) {
            instance = new ConsentHolder();
        }
        return instance;
    }

    // No form is required, so the listener hears at once that there was no error.
    public static void showFormIfRequired(Activity activity, FormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
