package unnamed;

import android.os.Bundle;

/** Stand-in for the Google Mobile Ads request: it carries nothing, since no ad is ever served. */
public final class AdRequest {
    public static final class Builder {
        /**
         * The extras are ignored here. The real builder keeps them for the named adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
