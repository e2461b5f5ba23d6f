/*
 * Wraps a Binder handle and sends parcel calls through it, handing the reply back to the caller.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    // Sends the call and recycles the request; the caller owns the returned reply.
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so the reply is filled before readException runs.
            binder.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply; the catch below
            // recycles the reply before the exception propagates.
            reply.readException();
        }
        catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        }
        finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }


}
