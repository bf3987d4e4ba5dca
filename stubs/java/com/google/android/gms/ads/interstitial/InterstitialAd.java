package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/** Stand-in for the ad network's interstitial (see FullScreenAdStandIn): a placeholder, nothing drawn. */
public final class InterstitialAd extends FullScreenAdStandIn {
    private InterstitialAd() {
    }

    /**
     * The context and request are ignored here, while the SDK's load fetches an ad with them.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        present(null);
    }
}
