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
        if (this.callback != null) {
            // True marks a successful show. A failed show reports false through the same method.
            this.callback.onAdShown(this.adapter.getAdType(), true);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (this.callback != null) {
            this.callback.onAdClosed(this.adapter.getAdType());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (this.callback != null) {
            this.callback.onAdShown(this.adapter.getAdType(), false);
        }
    }
}
