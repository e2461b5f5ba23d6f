// Stand-in for an accessibility-style view action: performs itself on a view, true when done.
package action;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
