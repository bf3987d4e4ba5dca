/*
 * Wraps RewardedAd.load in a suspend call that resumes with the ad or null, logging each outcome
 * through AdEvents. On success it hooks the paid-value listener when collection is on. showAd
 * needs an Activity. It attaches an InterstitialListener and an optional lifecycle observer, then
 * shows the ad with a reward lambda.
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
import com.bratevex.ad.adapter.`AdmobRewardedAdapter$showAd$$inlined$onDestroy$1`
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads and shows rewarded ads; the reward reaches the show config's onReward. */
class RewardedAdapter : AdLoader {
    override val adType = "rew"

    override suspend fun loadAd(context: Context, config: AdLoadConfig): Any? = suspendCancellableCoroutine { cont ->
        RewardedAd.load(context, config.unit.id, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                AdEvents.onLoaded(this@RewardedAdapter, config)
                // The argument is null when value collection is off, which leaves the ad without a
                // paid listener.
                ad.setOnPaidEventListener(PaidEventListener.of(config))
                cont.resume(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdEvents.onLoadFailed(this@RewardedAdapter, config, error.toString())
                cont.resume(null)
            }
        })
    }

    override fun showAd(context: Context, ad: Any, showConfig: ShowConfig?): Boolean {
        ad as RewardedAd
        if (context !is Activity) return false
        // The callback is built once, so the full-screen listener and the reward lambda report to
        // the same show config.
        val callback = showConfig?.let(AdEvents::callbackOf)
        ad.setFullScreenContentCallback(InterstitialListener(callback, this))
        // Only a show config with a lifecycle gets an observer.
        showConfig?.lifecycle?.let { it.addObserver(`AdmobRewardedAdapter$showAd$$inlined$onDestroy$1`(Lifecycle.Event.ON_DESTROY, it, ad)) }
        // The reward goes through the callback, which forwards it to onReward. With no show config
        // the reward is dropped.
        ad.show(context) { callback?.onAdRewarded(adType) }
        return true
    }
}
