// Stand-in for a library's start-up hook; the stand-ins have nothing to set up at start.
package startup;

import android.content.Context;

public final class StartupHelper {
    public static void init(Context context) {
    }
}
