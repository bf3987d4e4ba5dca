/*
 * One-shot lifecycle observer that waits for a single configured event. When the lifecycle reports
 * that event, the observer unregisters itself and destroys the held banner view, so the view is
 * torn down together with its owner.
 */
package com.bratevex.ad.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

public final class AdmobBannerAdapter$showBannerAd$$inlined$onDestroy$1 implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final Lifecycle lifecycle;
    public final AdView adView;

    public AdmobBannerAdapter$showBannerAd$$inlined$onDestroy$1(Lifecycle.Event event, Lifecycle lifecycle, AdView adView) {
        this.targetEvent = event;
        this.lifecycle = lifecycle;
        this.adView = adView;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == this.targetEvent) {
            // Removing itself first means later events are ignored and the lifecycle stops holding
            // this observer and, through it, the view.
            this.lifecycle.removeObserver(this);
            this.adView.destroy();
        }
    }
}
