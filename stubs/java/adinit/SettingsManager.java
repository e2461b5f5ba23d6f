// Stand-in for the ads SDK's settings manager: keeps what the app hands it.
package adinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterFactory;

public final class SettingsManager {
    public InitListener initListener;
    public AdapterFactory adapterFactory;
    public ConfigParcel requestConfiguration;

    public void setInitListener(InitListener listener) throws RemoteException {
        initListener = listener;
    }

    public void attachFactory(AdapterFactory factory) throws RemoteException {
        adapterFactory = factory;
    }

    public void setRequestConfiguration(ConfigParcel parcel) throws RemoteException {
        requestConfiguration = parcel;
    }
}
