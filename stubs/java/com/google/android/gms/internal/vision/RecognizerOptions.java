// Stand-in for the vision library's recognizer options (the app passes none).
package com.google.android.gms.internal.vision;

public final class RecognizerOptions {
    public final Object options;

    public RecognizerOptions(Object options) {
        this.options = options;
    }
}
