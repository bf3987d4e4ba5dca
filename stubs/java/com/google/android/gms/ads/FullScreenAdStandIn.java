package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * What the stand-ins of the ad network's fullscreen ads (interstitial, rewarded, rewarded
 * interstitial, app-open; see AdNetworkStandIn) share: their load, their callbacks, and a show
 * that reports shown, the impression value, the reward (where there is one) and dismissed.
 */
public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected static <AdT> void load(String unitId, AdLoadCallback<AdT> loadCallback, Supplier<AdT> ad) {
        AdNetworkStandIn.load(unitId, new AdNetworkStandIn.LoadResult() {
            @Override
            public void loaded() {
                loadCallback.onAdLoaded(ad.get());
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    protected void present(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(AdValue.ZERO);
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
