package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad network's native ad view (see AdNetworkStandIn): a tap reports a click. */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        setOnClickListener(v -> {
            if (ad.listener != null) {
                ad.listener.onAdClicked();
            }
        });
    }
}
