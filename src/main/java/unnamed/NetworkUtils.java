/*
 * Reports whether the device has an active network that is connected or still connecting.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity check used before downloading a song. */
public class NetworkUtils {
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // This is also true while a link is still being set up, so it does not guarantee a
        // download will succeed.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
