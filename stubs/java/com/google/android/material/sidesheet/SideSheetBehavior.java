// Stand-in for Material's SideSheetBehavior: the sizes the sheet's width is worked out from.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    /** The sheet's margin toward the parent's inner edge. */
    public int l;
    /** The width of the parent the sheet is laid out in. */
    public int m;
    /** The sheet's margin toward the parent's outer edge. */
    public int n;
}
