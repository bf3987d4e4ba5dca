/*
 * Wraps one waterfall ad load for a single config and starts it as soon as the task is
 * constructed, recording the ad and completion flags when the coroutine ends. The load runs in
 * AdScope against a context chosen by context(). takeResult hands the loaded ad out, at most once
 * when the task sits in AdCache, and then asks AdCache to refill that place.
 */
package com.bratevex.ad.bean

import adcore.AdResult
import android.app.Activity
import android.content.Context
import com.bratevex.ad.AdCache
import com.bratevex.ad.AdScope
import com.bratevex.ad.ConfigRegistry
import com.bratevex.ad.loadAdWaterfall
import com.bratevex.network.model.AdCfg
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import tracker.AdActivityTracker

data class AdLoadTask(
    val contextRef: WeakReference<Context>,
    val config: AdCfg,
    val cache: Boolean,
) {
    /**
     * Highest weight among the config's ad sources, or 0 when it has none; for weights 3 and 7
     * this is 7, and AdResponse.await waits on higher values first.
     */
    val priority = config.adSources.maxOfOrNull { it.weight } ?: 0

    var result: AdResult? = null
    var finished = false
    var hasResult = false

    // Loading starts immediately when the task is created.
    val job = AdScope.launch(start = CoroutineStart.UNDISPATCHED) {
        val ad = context()?.let { context ->
            loadAdWaterfall(context, config).await()
        }
        // A null from a missing context or a failed load leaves hasResult false, so the task is
        // never usable.
        if (ad != null) {
            result = ad
            hasResult = true
        }
        // Set whether or not an ad arrived, so it marks completion rather than success.
        finished = true
    }

    // Only a live activity is used; otherwise falls back to the current activity.
    fun context() =
        contextRef.get().takeIf { c -> c is Activity && !c.isFinishing } ?: AdActivityTracker.currentActivity

    /**
     * After the result is read, the cache for this place is refilled whenever a context and a
     * registered config exist, even when nothing was taken.
     */
    fun takeResult(): AdResult? {
        val takeResult = synchronized(this) {
            var takeResult: AdResult? = null
            if (cache) {
                // A cached task hands out its result only once.
                val needTake = synchronized(AdCache.lock) {
                    val placeId = config.place
                    // Identity check: only the task currently stored for the place gives out its
                    // result, so a repeat call finds null or a newer task and returns null.
                    if (AdCache[placeId] === this) {
                        AdCache[placeId] = null
                        true
                    } else false
                }
                if (needTake) {
                    takeResult = result
                }
            } else {
                takeResult = result
            }
            takeResult
        }

        context()?.let { context ->
            ConfigRegistry.find(config.place)?.let { adConfig ->
                AdCache.fill(context, adConfig)
            }
        }

        return takeResult
    }
}
