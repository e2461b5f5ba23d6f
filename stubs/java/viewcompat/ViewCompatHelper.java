// Stand-in for androidx's ViewCompat: its per-view registry and horizontal offsetting.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
