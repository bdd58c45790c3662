/*
 * Abstract base whose one method receives a ParcelFileDescriptor and may throw RemoteException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public abstract class FileDescriptorCallbackStub {
    public abstract void onFileDescriptorReady(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException;
}
