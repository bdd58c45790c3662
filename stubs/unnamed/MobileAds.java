package unnamed;

import android.content.Context;
import java.util.Collections;

/** Stand-in for the Google Mobile Ads entry point: initialises no adapter and says so at once. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This stub answers on the caller's thread before returning. The real SDK calls back
        // later, once initialisation ends.
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
