// Stand-in for the ads library's helper that runs a callback after its ad: no ad here, so it runs at once.
package utils;

import android.app.Activity;

import callbacks.CompletionCallback;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void runWithCallback(Activity activity, CompletionCallback callback) {
        callback.onComplete();
    }
}
