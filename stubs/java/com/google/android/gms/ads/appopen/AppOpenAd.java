/*
 * load drops the context and request, which the SDK's AppOpenAd sends with a real ad fetch.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/** Stand-in for the ad network's app-open ad (see FullScreenAdStandIn): a placeholder, nothing drawn. */
public final class AppOpenAd extends FullScreenAdStandIn {
    private AppOpenAd() {
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, AppOpenAd::new);
    }

    public void show(Activity activity) {
        present(null);
    }
}
