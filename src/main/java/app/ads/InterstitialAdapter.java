/*
 * Loads and shows AdMob interstitials for the AdLoader contract. loadAd turns the callback from
 * InterstitialAd.load into a suspending result: the loaded ad with paid-event reporting attached,
 * or null on failure, with load events reported through AdEvents either way. showAd needs an
 * Activity context; it installs an InterstitialListener for show and close events, ties the ad to
 * the caller's lifecycle, then shows it full screen.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.bratevex.ad.adapter.AdmobInterstitialAdapter$showAd$$inlined$onDestroy$1;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcore.AdLoadConfig;
import adcore.AdLoader;
import adcore.ShowConfig;
import adevents.AdEvents;
import adrevenue.PaidEventListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class InterstitialAdapter implements AdLoader {

    @Override
    public String getAdType() {
        return "int";
    }

    @Override
    public Object loadAd(Context context, AdLoadConfig config, Continuation<? super Object> continuation) {
        CancellableContinuationImpl<Object> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        InterstitialAd.load(context, config.unit.id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdEvents.onLoaded(InterstitialAdapter.this, config);
                // Same paid-event hookup as banners.
                interstitialAd.setOnPaidEventListener(PaidEventListener.of(config));
                cancellable.resumeWith(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                AdEvents.onLoadFailed(InterstitialAdapter.this, config, adError.toString());
                cancellable.resumeWith(null);
            }
        });
        // Returns the suspend marker until one of the load callbacks resumes the continuation.
        return cancellable.getResult();
    }

    @Override
    public boolean showAd(Context context, Object ad, ShowConfig showConfig) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // Full-screen ads are shown from an Activity, so any other context returns false before a
        // listener or observer is set.
        if (!(context instanceof Activity)) {
            return false;
        }
        // With no ShowConfig the listener gets a null callback, and it then drops every event.
        interstitialAd.setFullScreenContentCallback(new InterstitialListener(showConfig == null ? null : AdEvents.callbackOf(showConfig), this));
        Lifecycle lifecycle = showConfig == null ? null : showConfig.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(new AdmobInterstitialAdapter$showAd$$inlined$onDestroy$1(Lifecycle.Event.ON_DESTROY, lifecycle, interstitialAd));
        }
        interstitialAd.show((Activity) context);
        return true;
    }
}
