// Stand-in for the ads SDK's background initialization step.
package adinit;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;
    public final int type;

    public InitRunnable(AdsInitializer initializer, Context context, int type) {
        this.initializer = initializer;
        this.context = context;
        this.type = type;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
