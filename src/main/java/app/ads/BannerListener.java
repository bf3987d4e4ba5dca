/*
 * Forwards banner clicks and closes from the SDK to an AdCallback, each tagged with the adapter's
 * getAdType value; impressions are received and dropped.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

import adcore.AdCallback;

public final class BannerListener extends AdListener {
    public final AdCallback callback;
    public final BannerAdapter adapter;

    public BannerListener(AdCallback adCallback, BannerAdapter bannerAdapter) {
        this.callback = adCallback;
        this.adapter = bannerAdapter;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
        this.callback.onAdClicked(this.adapter.getAdType());
    }

    @Override
    public void onAdClosed() {
        this.callback.onAdClosed(this.adapter.getAdType());
    }
}
