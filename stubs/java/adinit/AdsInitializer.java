// Stand-in for the ads SDK's initializer singleton: initializes once; there is no ad service to start.
package adinit;

import android.content.Context;
import android.os.RemoteException;

import adbase.RequestConfig;

public final class AdsInitializer {
    private static AdsInitializer instance;
    public final Object stateLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingsManager manager;
    public final RequestConfig requestConfig = new RequestConfig();

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public void connect(Context context) throws RemoteException {
        if (manager == null) {
            manager = new SettingsManager();
        }
    }

    public void startInitialization(Context context) {
        synchronized (stateLock) {
            initialized = true;
            initializing = false;
        }
        if (manager.initListener != null) {
            manager.initListener.onInitialized();
        }
    }
}
