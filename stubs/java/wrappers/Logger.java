// Stand-in for the review library's logger: formats and hands on to android.util.Log.
package wrappers;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
