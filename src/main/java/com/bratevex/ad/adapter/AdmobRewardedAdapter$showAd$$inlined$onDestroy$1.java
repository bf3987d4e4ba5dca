/*
 * One-shot lifecycle observer for a rewarded ad. When the lifecycle reports the configured event,
 * it stops observing and sets the ad's full-screen content callback to null, so callbacks stop
 * reaching the departed owner.
 */
package com.bratevex.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdmobRewardedAdapter$showAd$$inlined$onDestroy$1 implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final RewardedAd rewardedAd;

    public AdmobRewardedAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, RewardedAd rewardedAd) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == this.targetEvent) {
            // Unregistering inside the callback is allowed by the lifecycle, and it keeps this
            // observer from running a second time.
            this.lifecycle.removeObserver(this);
            this.rewardedAd.setFullScreenContentCallback(null);
        }
    }
}
