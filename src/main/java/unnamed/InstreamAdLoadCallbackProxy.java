/*
 * Client-side binder proxy for the instream ad load callback. Each method writes its argument into
 * a parcel and sends it with its own transaction code: 1 when loaded, 2 for an int error code, 3
 * for an error object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstreamAdLoadCallbackProxy extends BinderProxyBase implements InstreamAdLoadCallbackApi {
    public InstreamAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }

    @Override
    public final void onFailedWithCode(int errorCode) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(errorCode);
        transact(2, parcel);
    }

    @Override
    public final void onFailedWithError(AdErrorInfo errorInfo) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeParcelable(parcel, errorInfo);
        transact(3, parcel);
    }

    @Override
    public final void onLoaded(InstreamAdHandle adHandle) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The handle is written as a binder interface rather than as flattened data, so the
        // receiver holds a reference it can call into.
        ParcelWriter.writeBinderInterface(parcel, adHandle);
        transact(1, parcel);
    }
}
