// Stand-in for Material's SwipeDismissBehavior: the swipe direction (d) and which views may be
// swiped away (enabled ones).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** The swipe direction. */
    public int d = SWIPE_DIRECTION_ANY;

    /** Whether the view can be swiped away: a disabled view cannot. */
    public boolean s(View view) {
        return view.isEnabled();
    }
}
