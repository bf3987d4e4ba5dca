package com.google.android.gms.ads;

/** Stand-in for the ad network's load callback (see AdNetworkStandIn). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
