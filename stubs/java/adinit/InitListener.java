// Stand-in for the ads SDK's initialization listener: logs when initialization has finished.
package adinit;

import logging.AdLog;

public final class InitListener {
    public final AdsInitializer initializer;

    public InitListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitialized() {
        AdLog.info("Mobile ads initialized");
    }
}
