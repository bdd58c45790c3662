/*
 * Checks the parcels that InstreamAdLoadCallbackProxy sends over its binder, with a local Binder
 * playing the remote side. Each call must write the interface token first and then its payload,
 * under its own transaction code: 1 for a loaded ad, 2 for an error code and 3 for an error
 * object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstreamAdLoadCallbackProxyTest {
    private static final String TOKEN = "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback";

    @Test
    public void sendsEachCallbackWithTokenCodeAndPayload() throws Exception {
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface reads the token at the front of the parcel and fails the call
                // if it differs.
                data.enforceInterface(TOKEN);
                received.add(code);
                if (code == 1) {
                    received.add(data.readStrongBinder());
                } else if (code == 2) {
                    received.add(data.readInt());
                } else {
                    // An error object comes after a flag int that is 1 when the object is present,
                    // and is then read as an AdErrorInfo parcel.
                    received.add(data.readInt() == 1 ? AdErrorInfo.CREATOR.createFromParcel(data) : null);
                }
                // Writing no exception lets the caller read the reply as a success.
                reply.writeNoException();
                return true;
            }
        };
        Binder handle = new Binder();
        InstreamAdLoadCallbackProxy proxy = new InstreamAdLoadCallbackProxy(remote);

        // The lambda is the loaded ad, and its binder is what code 1 should carry.
        proxy.onLoaded(() -> handle);
        proxy.onFailedWithCode(42);
        proxy.onFailedWithError(new AdErrorInfo(5, "no fill"));

        // Each call adds its code and then its payload: 1 and the handle, 2 and 42, then 3 and the
        // error read back.
        assertEquals(List.of(1, handle, 2, 42, 3), received.subList(0, 5));
        AdErrorInfo error = (AdErrorInfo) received.get(5);
        assertEquals(5, error.code);
        assertEquals("no fill", error.message);
    }
}
