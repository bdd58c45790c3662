/*
 * Client-side base for calling a remote Binder. Subclasses take a parcel from obtainParcel, which
 * already carries the interface descriptor, write their arguments into it and pass it to transact
 * with a method code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Sends the data and rethrows any exception the remote side wrote to the reply; both parcels
     * are recycled.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a two-way call that blocks until the reply arrives.
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // The data parcel is recycled here, so callers must not use it after transact.
            data.recycle();
            reply.recycle();
        }
    }
}
