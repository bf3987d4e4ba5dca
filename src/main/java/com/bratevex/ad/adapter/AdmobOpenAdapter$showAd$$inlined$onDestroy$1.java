/*
 * One-shot lifecycle observer for an app-open ad. On the configured event, it unregisters itself
 * and sets the ad's full-screen content callback to null, so the callback is released with the
 * owner.
 */
package com.bratevex.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdmobOpenAdapter$showAd$$inlined$onDestroy$1 implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final AppOpenAd appOpenAd;

    public AdmobOpenAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, AppOpenAd appOpenAd) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == this.targetEvent) {
            this.lifecycle.removeObserver(this);
            this.appOpenAd.setFullScreenContentCallback(null);
        }
    }
}
