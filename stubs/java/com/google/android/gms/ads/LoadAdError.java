package com.google.android.gms.ads;

/** Stand-in for the ad network's load error (see AdNetworkStandIn). */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
