/*
 * One-shot lifecycle observer tied to an interstitial ad. When the configured event arrives, it
 * unregisters itself and clears the ad's full-screen content callback, so the ad no longer reports
 * to, or keeps alive, the callback.
 */
package com.bratevex.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdmobInterstitialAdapter$showAd$$inlined$onDestroy$1 implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final InterstitialAd interstitialAd;

    public AdmobInterstitialAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, InterstitialAd interstitialAd) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == this.targetEvent) {
            // Matching the event by identity works because lifecycle events are enum constants;
            // all other events are ignored.
            this.lifecycle.removeObserver(this);
            // Only the callback is cleared; the ad object itself stays referenced by this
            // observer's final field.
            this.interstitialAd.setFullScreenContentCallback(null);
        }
    }
}
