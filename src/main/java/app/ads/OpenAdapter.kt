/*
 * Wraps AppOpenAd.load in a suspend call that resumes with the ad or with null, logging the
 * outcome through AdEvents. On success it also hooks a paid-value listener. showAd requires an
 * Activity. It routes full-screen events through an InterstitialListener built from the show
 * config, and it registers a lifecycle observer before showing.
 */
package app.ads

import adcore.AdLoadConfig
import adcore.AdLoader
import adcore.ShowConfig
import adevents.AdEvents
import adrevenue.PaidEventListener
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.bratevex.ad.adapter.`AdmobOpenAdapter$showAd$$inlined$onDestroy$1`
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads and shows app-open ads. A load resolves to the AppOpenAd, or to null on failure. */
class OpenAdapter : AdLoader {
    override val adType = "open"

    override suspend fun loadAd(context: Context, config: AdLoadConfig): Any? = suspendCancellableCoroutine { cont ->
        AppOpenAd.load(context, config.unit.id, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                AdEvents.onLoaded(this@OpenAdapter, config)
                // PaidEventListener.of returns null unless collection is enabled, and in that case
                // no paid listener is set.
                ad.setOnPaidEventListener(PaidEventListener.of(config))
                cont.resume(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdEvents.onLoadFailed(this@OpenAdapter, config, error.toString())
                cont.resume(null)
            }
        })
    }

    override fun showAd(context: Context, ad: Any, showConfig: ShowConfig?): Boolean {
        ad as AppOpenAd
        // A non-Activity context returns false before any listener is attached to the ad.
        if (context !is Activity) return false
        ad.setFullScreenContentCallback(InterstitialListener(showConfig?.let(AdEvents::callbackOf), this))
        // An observer is added only when the show config carries a lifecycle. A null config or a
        // null lifecycle adds none.
        showConfig?.lifecycle?.let { it.addObserver(`AdmobOpenAdapter$showAd$$inlined$onDestroy$1`(Lifecycle.Event.ON_DESTROY, it, ad)) }
        ad.show(context)
        return true
    }
}
