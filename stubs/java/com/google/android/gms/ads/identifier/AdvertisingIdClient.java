package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Play services' advertising id client: there is no Play services here, so no id
 * is available and the lookup fails as it does on a device without them.
 */
public class AdvertisingIdClient {
    /**
     * Always throws IOException here, so callers never get an Info from this method.
     */
    public static Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        throw new java.io.IOException("Google Play services not available");
    }

    public static final class Info {
        public String getId() {
            // Null here, where the real Info returns the device's advertising id.
            return null;
        }
    }
}
