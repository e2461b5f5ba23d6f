// Stand-in for a dependency-injection module that supplies a Context.
package storage;

import android.content.Context;

import supply.ObjectSource;

public final class ContextModule implements ObjectSource {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
