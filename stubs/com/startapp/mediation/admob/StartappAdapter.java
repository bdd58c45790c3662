package com.startapp.mediation.admob;

import android.os.Bundle;

/** Stand-in for the Start.io mediation adapter: its extras only go into an ad request that never fills. */
public final class StartappAdapter {
    public enum Mode {
        OFFERWALL
    }

    public static final class Extras {
        public static final class Builder {
            private final Bundle bundle = new Bundle();

            public Builder setAdTag(String tag) {
                bundle.putString("adTag", tag);
                return this;
            }

            public Builder setInterstitialMode(Mode mode) {
                bundle.putString("interstitialMode", mode.name());
                return this;
            }

            public Builder muteVideo() {
                bundle.putBoolean("muteVideo", true);
                return this;
            }

            public Builder enable3DBanner() {
                bundle.putBoolean("3DBanner", true);
                return this;
            }

            public Builder setMinCPM(double minCpm) {
                bundle.putDouble("minCPM", minCpm);
                return this;
            }

            public Bundle toBundle() {
                return bundle;
            }
        }
    }
}
