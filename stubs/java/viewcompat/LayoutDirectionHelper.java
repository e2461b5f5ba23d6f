// Stand-in for ViewCompat.getLayoutDirection: the view's resolved layout direction (1 is right to left).
package viewcompat;

import android.view.View;

public final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
