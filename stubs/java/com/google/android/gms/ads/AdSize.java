package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad network's banner size (see AdNetworkStandIn): width in dp, 50 dp high. */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK derives the height from the device and width; this stub always gives 50.
        return new AdSize(width, 50);
    }
}
