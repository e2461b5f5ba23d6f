// Stand-in for the vision library's recognizer options (the app passes none).
package com.google.android.gms.internal.vision;

public final class h_2 {
    public final Object options;

    public h_2(Object options) {
        this.options = options;
    }
}
