package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the ad network's interstitial load callback (see AdNetworkStandIn). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
