package com.bratevex.ad

import a5.AdResult
import a5.AdWaterfallConfig
import android.content.Context
import android.os.SystemClock
import android.util.Log
import g7.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import x4.AdRegistry
import z4.AdLoadConfig
import z4.AdLoader

suspend fun AdLoader<Any>.loadAdWithResult(
    context: Context,
    loadConfig: AdLoadConfig
): AdResult<Any>? {
    // 通知应用层本次广告请求
    AppState.adRequestListener?.invoke(loadConfig)

    Log.d("AD_LOAD", "start load, place=${loadConfig.place}, id=${loadConfig.adId}")

    // The load always runs on the main thread, whatever dispatcher the caller uses.
    val result = withContext(Dispatchers.Main.immediate) {
        load(context, loadConfig)
    }

    return if (result != null) {
        Log.d("AD_LOAD", "load success, place=${loadConfig.place}, id=${loadConfig.adId}")
        // The load time is recorded with elapsedRealtime, which keeps counting through sleep and
        // ignores wall-clock changes.
        AdResult(this, result, loadConfig, SystemClock.elapsedRealtime())
    } else {
        Log.e("AD_LOAD", "load fail, place=${loadConfig.place}, id=${loadConfig.adId}")
        null
    }
}

fun CoroutineScope.loadAdWaterfall(
    context: Context,
    config: AdWaterfallConfig
): Deferred<AdResult<*>?> = async {
    val place = config.place
    val items = config.items
    if (!config.enabled) return@async null

    // 按价格从高到低排序
    val sortedItems = items.sortedByDescending { it.price }

    // The first non-null result wins, so cheaper items are only tried after every higher-priced
    // one fails or is filtered out.
    for (item in sortedItems) {
        // 没有设置过滤器时默认允许加载
        val shouldShow = AppState.adLoadFilter?.invoke(place, item) ?: true
        if (shouldShow) {
            // A type with no registered loader, or a loader that is not an AdLoader, is skipped
            // silently and the next item is tried.
            val loader = AdRegistry.loaders[item.type] as? AdLoader<Any>
            if (loader != null) {
                val result = loader.loadAdWithResult(context, AdLoadConfig(place, item))
                if (result != null) {
                    return@async result
                }
            }
        }
    }
    // Null when all items fail, none are allowed, or the list is empty.
    null
}
