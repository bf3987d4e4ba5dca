package com.bratevex.ad.bean

import a5.AdResult
import a5.AdWaterfallConfig
import android.app.Activity
import android.content.Context
import com.bratevex.ad.loadAdWaterfall
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import x4.ActivityTracker
import x4.AdCache
import x4.AdScope
import x4.ConfigRegistry

data class AdLoadTask(
    val contextRef: WeakReference<Context>,
    val config: AdWaterfallConfig,
    val cache: Boolean,
) {
    /**
     * Highest priority among the configured sources; 0 when there are no sources, so such tasks
     * sort last in AdResponse.await.
     */
    val priority = config.sources.maxOfOrNull { it.priority } ?: 0

    var result: AdResult<*>? = null
    var finished = false
    var hasResult = false

    // Loading starts immediately when the task is created.
    val job = AdScope.launch(start = CoroutineStart.UNDISPATCHED) {
        // With no usable context the load is skipped and the task finishes without a result.
        val ad = context()?.let { context ->
            loadAdWaterfall(this, context, config).await()
        }
        if (ad != null) {
            result = ad
            hasResult = true
        }
        // Set after result and hasResult, so finished tasks with no ad are told apart from pending
        // ones.
        finished = true
    }

    // Only a live activity is used; otherwise falls back to the current activity.
    fun context() =
        contextRef.get().takeIf { c -> c is Activity && !c.isFinishing } ?: ActivityTracker.currentActivity.value

    fun takeResult(): AdResult<*>? {
        val takeResult = synchronized(this) {
            var takeResult: AdResult<*>? = null
            if (cache) {
                // A cached task hands out its result only once.
                val needTake = synchronized(AdCache.lock) {
                    val placeId = config.placeId
                    if (AdCache[placeId] != null) {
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

        // Runs whether or not a result was handed out, so the cache for this place is refilled on
        // every take.
        context()?.let { context ->
            ConfigRegistry.find(config.placeId)?.let { adConfig ->
                AdCache.show(context, adConfig, true)
            }
        }

        return takeResult
    }
}
