// Stand-in for appcompat's Toolbar: the platform Toolbar plus the fields its menu callbacks read
// (j: the menu view with its presenter C; P: the menu host with its providers k; a0: the menu callback).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuCallback;

public class Toolbar extends android.widget.Toolbar {
    /** The action menu view; C presents its menu. */
    public final MenuView j = new MenuView();
    /** The menu host; k holds the menu providers asked to prepare the menu. */
    public final MenuHost P = new MenuHost();
    /** Told when the toolbar's menu opens or one of its items is selected. */
    public MenuCallback a0;
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether back (predictive back on API 33+) collapses the toolbar's expanded action view. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backInvokedCallbackEnabled = enabled;
    }

    public static final class MenuView {
        public ActionMenuPresenter C = new ActionMenuPresenter();
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> k = new CopyOnWriteArrayList<>();
    }
}
