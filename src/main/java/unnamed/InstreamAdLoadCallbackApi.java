/*
 * Receives the outcome of an in-stream ad load: a failure as an error code, a failure as an
 * AdErrorInfo, or success with an ad handle.
 */
package unnamed;

import android.os.RemoteException;

public interface InstreamAdLoadCallbackApi {
    void onFailedWithCode(int errorCode) throws RemoteException;

    void onFailedWithError(AdErrorInfo errorInfo) throws RemoteException;

    void onLoaded(InstreamAdHandle adHandle) throws RemoteException;
}
