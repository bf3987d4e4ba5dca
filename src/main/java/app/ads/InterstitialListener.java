package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adcore.AdCallback;
import adcore.AdLoader;

/**
 * Maps full-screen events onto AdCallback under the adapter's type (interstitial, app-open and
 * rewarded ads). Every event is dropped when
 * the callback is null, and impressions are never forwarded.
 */
public final class InterstitialListener extends FullScreenContentCallback {
    public final AdCallback callback;
    public final AdLoader adapter;

    public InterstitialListener(AdCallback adCallback, AdLoader adapter) {
        this.callback = adCallback;
        this.adapter = adapter;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            // True marks a successful show. A failed show reports false through the same method.
            adCallback.onAdShown(this.adapter.getAdType(), true);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClosed(this.adapter.getAdType());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdShown(this.adapter.getAdType(), false);
        }
    }
}
