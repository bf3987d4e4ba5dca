package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ad network's request (see AdNetworkStandIn); its extras are not sent anywhere. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
