package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the ad network's native ad (see AdNetworkStandIn): a placeholder headline. */
public final class NativeAd {
    AdListener listener;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public String getHeadline() {
        // Fixed here, where the real ad returns its own headline.
        return "Ad";
    }

    public void destroy() {
        listener = null;
    }
}
