/*
 * Receives a ParcelFileDescriptor through a binder callback and completes the stored ResultFuture
 * with it, so any code waiting on that future gets the descriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class FileDescriptorForwarder extends FileDescriptorCallbackStub {
    public final ResultFuture result;

    public FileDescriptorForwarder(FileDescriptorRequester owner, ResultFuture result) {
        this.result = result;
    }

    @Override
    public final void onFileDescriptorReady(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
        this.result.complete(parcelFileDescriptor);
    }
}
