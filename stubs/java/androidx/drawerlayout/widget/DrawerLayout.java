// Stand-in for androidx's DrawerLayout: children laid out with a start/end (left/right) gravity are
// drawers, each edge has a lock mode, and a drawer is open or closed (a closed drawer is hidden).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private final Map<Integer, Integer> lockModes = new HashMap<>();
    private final Set<View> openDrawers = new HashSet<>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the view is a drawer: its gravity puts it at the left or right edge. */
    public static boolean k(View view) {
        return edge(view) != 0;
    }

    /** The lock mode of the drawer's edge. */
    public int g(View drawer) {
        Integer mode = lockModes.get(edge(drawer));
        return mode == null ? LOCK_MODE_UNLOCKED : mode;
    }

    public void setDrawerLockMode(int lockMode, View drawer) {
        lockModes.put(edge(drawer), lockMode);
    }

    /** Closes the drawer. */
    public void b(View drawer) {
        openDrawers.remove(drawer);
        drawer.setVisibility(View.INVISIBLE);
    }

    public void openDrawer(View drawer) {
        openDrawers.add(drawer);
        drawer.setVisibility(View.VISIBLE);
    }

    public boolean isDrawerOpen(View drawer) {
        return openDrawers.contains(drawer);
    }

    private static int edge(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) params).gravity, view.getLayoutDirection());
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : 0;
    }
}
