// Stand-in for the vision library's native text recognizer: its handle is null when none could be set up.
package com.google.android.gms.internal.vision;

public interface NativeRecognizer {
    Object getHandle();
}
