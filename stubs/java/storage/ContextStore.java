// Stand-in for an object store built over a Context: holds it.
package storage;

import android.content.Context;

public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
