/*
 * Shows a gray "Ad" label once loaded. Unlike the real AdView, loadAd does not check that a size
 * and unit id were set first.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner view (see AdNetworkStandIn): once loaded it is a solid
 * view with the word "Ad" on it; a tap reports a click.
 */
public final class AdView extends FrameLayout {
    private AdListener listener;
    private OnPaidEventListener paidListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public void setAdSize(AdSize size) {
        // Only the height is applied, converted from dp to pixels (50 dp at density 2 gives 100
        // px), and the width is ignored.
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetworkStandIn.load(adUnitId, new AdNetworkStandIn.LoadResult() {
            @Override
            public void loaded() {
                removeAllViews();
                TextView word = new TextView(getContext());
                word.setText("Ad");
                word.setGravity(Gravity.CENTER);
                word.setBackgroundColor(Color.LTGRAY);
                addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (paidListener != null) {
                    paidListener.onPaidEvent(AdValue.ZERO);
                }
            }

            @Override
            public void failed(LoadAdError error) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        paidListener = null;
        removeAllViews();
    }
}
