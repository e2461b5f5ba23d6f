// Stand-in for a remote service interface: calls are parcels sent with a code.
package app.ipc;

import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService {
    Parcel transact(Parcel data, int code) throws RemoteException;
}
