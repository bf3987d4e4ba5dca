/*
 * One-shot lifecycle observer for a rewarded interstitial ad. When the stored event is dispatched,
 * it removes itself from the lifecycle and sets the ad's full-screen content callback to null.
 * Every other event passes through untouched.
 */
package com.bratevex.ad.adapter;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AdmobRewardedInterstitialAdapter$showAd$$inlined$onDestroy$1 implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final RewardedInterstitialAd rewardedInterstitialAd;

    public AdmobRewardedInterstitialAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, RewardedInterstitialAd rewardedInterstitialAd) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Any event other than targetEvent is ignored, so the observer stays registered until that
        // exact event arrives.
        if (event == this.targetEvent) {
            this.lifecycle.removeObserver(this);
            this.rewardedInterstitialAd.setFullScreenContentCallback(null);
        }
    }
}
