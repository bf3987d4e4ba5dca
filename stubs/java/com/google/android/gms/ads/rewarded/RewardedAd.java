package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdNetworkStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in for the ad network's rewarded ad (see AdNetworkStandIn): a placeholder, nothing drawn. */
public final class RewardedAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdNetworkStandIn.load(adUnitId, new AdNetworkStandIn.LoadResult() {
            @Override
            public void loaded() {
                loadCallback.onAdLoaded(new RewardedAd());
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

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdNetworkStandIn.present(callback, paidListener, () -> rewardListener.onUserEarnedReward(RewardItem.DEFAULT));
    }
}
