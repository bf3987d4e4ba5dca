/*
 * Turns the callback-based native ad loader into the AdLoader suspend contract. loadAd resumes
 * with a Loaded pair of ad and Listener, or with null after a failed load, and logs either outcome
 * through AdEvents. showAd wraps the ad's headline in a NativeAdView. It puts that view into the
 * show config's container, or else into a Dialog on an Activity. The Listener is made at load
 * time, but its callback is set only at show time, so clicks reach a show config only after showAd
 * has run.
 */
package app.ads

import adcore.AdCallback
import adcore.AdLoadConfig
import adcore.AdLoader
import adcore.ShowConfig
import adevents.AdEvents
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads native ads and shows them in the show config's container, or, without one, fullscreen in a
 * dialog whose dismissal closes the ad.
 */
class NativeAdAdapter : AdLoader {
    override val adType = "nav"

    /** A loaded native ad and its listener, which sends clicks to whoever shows the ad. */
    class Loaded(val ad: NativeAd, val listener: Listener)

    /**
     * Load failures go to onFailed. The callback field stays null until showAd sets it, so clicks
     * before that are dropped.
     */
    class Listener(private val onFailed: (LoadAdError) -> Unit) : AdListener() {
        var callback: AdCallback? = null

        override fun onAdClicked() {
            callback?.onAdClicked("nav")
        }

        override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error)
    }

    override suspend fun loadAd(context: Context, config: AdLoadConfig): Any? = suspendCancellableCoroutine { cont ->
        val listener = Listener { error ->
            AdEvents.onLoadFailed(this, config, error.toString())
            cont.resume(null)
        }
        com.google.android.gms.ads.AdLoader.Builder(context, config.unit.id)
            .forNativeAd { ad ->
                AdEvents.onLoaded(this, config)
                // The same listener instance travels inside Loaded, which lets showAd attach the
                // click callback later.
                cont.resume(Loaded(ad, listener))
            }
            .withAdListener(listener)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun showAd(context: Context, ad: Any, showConfig: ShowConfig?): Boolean {
        // Only a Loaded value from loadAd fits here; any other object throws ClassCastException.
        ad as Loaded
        val callback = showConfig?.let(AdEvents::callbackOf)
        // This overwrites the callback of any earlier show, so clicks go to the latest show
        // config, or nowhere when that config is null.
        ad.listener.callback = callback
        val view = NativeAdView(context).apply {
            addView(TextView(context).apply {
                text = ad.ad.headline
                gravity = Gravity.CENTER
                setBackgroundColor(Color.LTGRAY)
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            setNativeAd(ad.ad)
        }
        val container = showConfig?.container
        // The container path returns without calling onAdShown and without a dismiss listener, so
        // this branch never completes the show config.
        if (container != null) {
            container.removeAllViews()
            container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            return true
        }
        // Without a container the ad needs a dialog, and a dialog needs an Activity; any other
        // context returns false and shows nothing.
        if (context !is Activity) return false
        Dialog(context).apply {
            setContentView(view)
            setOnDismissListener(DialogDismissListener(callback, this@NativeAdAdapter))
            show()
        }
        // This runs only after the dialog is shown. With a null show config the callback is null
        // and nothing is reported.
        callback?.onAdShown(adType, true)
        return true
    }
}
