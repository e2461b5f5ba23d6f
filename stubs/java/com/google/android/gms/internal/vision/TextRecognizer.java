// Stand-in for the vision library's text recognizer: Debian's tesseract program, found on the PATH.
package com.google.android.gms.internal.vision;

import android.content.Context;

import java.io.File;

public final class TextRecognizer implements NativeRecognizer {
    public final Context context;
    public final RecognizerOptions options;

    public TextRecognizer(Context context, RecognizerOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public Object getHandle() {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            File program = new File(dir, "tesseract");
            if (program.canExecute()) {
                return program;
            }
        }
        return null;
    }
}
