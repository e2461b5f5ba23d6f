// Stand-in for the material library's themed alert dialog builder.
package alerts;

import android.content.Context;

import com.google.android.gms.internal.ads.DialogBuilder;

public final class ThemedDialogBuilder extends DialogBuilder {
    public ThemedDialogBuilder(Context context) {
        super(context);
    }

    // The stand-in's dialogs are plain platform ones: there is no theme to apply.
    public void applyDefaults() {
    }
}
