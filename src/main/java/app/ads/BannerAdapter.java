/*
 * Loads and shows AdMob banners for the AdLoader contract, turning the SDK's callback-based load
 * into a suspending call. For the "Report" placement, loadAd resumes at once with a
 * CollapsibleBanner that holds only the unit id; otherwise it builds an AdView, starts its request
 * and resumes with the view or null. showAd passes a loaded AdView straight to attachBanner, while
 * a CollapsibleBanner gets a fresh AdView whose request carries the collapsible extra before it is
 * attached. attachBanner swaps in a BannerListener, ties the view to the caller's lifecycle and
 * places it in the container.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;

import com.bratevex.ad.adapter.AdmobBannerAdapter$showBannerAd$$inlined$onDestroy$1;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adcore.AdCallback;
import adcore.AdLoadConfig;
import adcore.AdLoader;
import adcore.ShowConfig;
import adevents.AdEvents;
import adrevenue.PaidEventListener;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class BannerAdapter implements AdLoader {

    /**
     * Result for the "Report" placement that carries only the unit id; equality and hash follow
     * that id alone, so two holders with the same id are equal.
     */
    public static final class CollapsibleBanner {
        public final String adUnitId;

        public CollapsibleBanner(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CollapsibleBanner)) {
                return false;
            }
            return this.adUnitId.equals(((CollapsibleBanner) obj).adUnitId);
        }

        @Override
        public int hashCode() {
            return this.adUnitId.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("CollapsibleBanner(id=").append(this.adUnitId).append(')').toString();
        }
    }

    /**
     * Width in dp is the pixel width divided by density, truncated: 1080 px at density 2.75 gives
     * 392.7, cast to 392, and this sizes the anchored adaptive banner for the current orientation.
     */
    public static final AdSize adaptiveSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }

    @Override
    public String getAdType() {
        return "ban";
    }

    @Override
    public Object loadAd(Context context, AdLoadConfig config, Continuation<? super Object> continuation) {
        // Wraps the caller's continuation so the SDK callbacks below can resume it; getResult at
        // the end returns the suspend marker until a callback has delivered a value.
        CancellableContinuationImpl<Object> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        String adUnitId = config.unit.id;
        if ("Report".equals(config.placement)) {
            // the collapsible banner is only requested when it is shown
            cancellable.resumeWith(new CollapsibleBanner(adUnitId));
        } else {
            Context applicationContext = context.getApplicationContext();
            final AdView adView = new AdView(applicationContext);
            adView.setAdSize(adaptiveSize(applicationContext));
            adView.setAdUnitId(adUnitId);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AdEvents.onLoadFailed(BannerAdapter.this, config, adError.toString());
                    // A failed load resumes with null rather than an exception, so callers see a
                    // missing ad instead of a thrown error.
                    cancellable.resumeWith(null);
                }

                @Override
                public void onAdLoaded() {
                    AdEvents.onLoaded(BannerAdapter.this, config);
                    // Paid events are hooked only when collecting is on (see PaidEventListener.of).
                    adView.setOnPaidEventListener(PaidEventListener.of(config));
                    cancellable.resumeWith(adView);
                }
            });
            adView.loadAd(adRequest);
        }
        return cancellable.getResult();
    }

    @Override
    public boolean showAd(Context context, Object ad, ShowConfig showConfig) {
        if (ad instanceof AdView) {
            return attachBanner((AdView) ad, showConfig);
        }
        // A CollapsibleBanner needs a non-null container, and anything that is neither an AdView
        // nor a CollapsibleBanner also returns false.
        if (!(ad instanceof CollapsibleBanner) || (showConfig == null ? null : showConfig.container) == null) {
            return false;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(adaptiveSize(context));
        adView.setAdUnitId(((CollapsibleBanner) ad).adUnitId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The AdMob network extras set "collapsible" to "bottom", which requests the collapsible
        // format anchored at the bottom; the request starts before the view is attached.
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, BundleKt.bundleOf(new Pair<>("collapsible", "bottom")));
        adView.loadAd(adRequestBuilder.build());
        return attachBanner(adView, showConfig);
    }

    /**
     * Returns false and changes nothing when there is no config, no container, or the view already
     * has a parent; otherwise returns true.
     */
    public final boolean attachBanner(AdView adView, ShowConfig showConfig) {
        if (showConfig == null) {
            return false;
        }
        ViewGroup viewGroup = showConfig.container;
        if (viewGroup == null) {
            return false;
        }
        if (adView.getParent() != null) {
            return false;
        }
        AdCallback callback = AdEvents.callbackOf(showConfig);
        Lifecycle lifecycle = showConfig.lifecycle;
        // Replaces the listener set in loadAd, so later load events no longer reach the
        // continuation and clicks and closes go to the callback.
        adView.setAdListener(new BannerListener(callback, this));
        if (lifecycle != null) {
            // An observer built for ON_DESTROY with this lifecycle and view is registered; when
            // there is no lifecycle, none is added.
            lifecycle.addObserver(new AdmobBannerAdapter$showBannerAd$$inlined$onDestroy$1(Lifecycle.Event.ON_DESTROY, lifecycle, adView));
        }
        viewGroup.removeAllViews();
        // Full width and wrapped height, pinned to the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        viewGroup.addView(adView, layoutParams);
        return true;
    }
}
