package com.bratevex.ad

import adcore.AdLoadConfig
import adcore.AdLoader
import adcore.AdResult
import android.content.Context
import android.util.Log
import com.bratevex.network.model.AdCfg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun AdLoader.loadAdWithResult(
    context: Context,
    loadConfig: AdLoadConfig
): AdResult? {
    Log.d("AD_LOAD", "start load, place=${loadConfig.placement}, id=${loadConfig.unit.id}")

    // The load always runs on the main thread, whatever dispatcher the caller uses.
    val result = withContext(Dispatchers.Main.immediate) {
        loadAd(context, loadConfig)
    }

    return if (result != null) {
        Log.d("AD_LOAD", "load success, place=${loadConfig.placement}, id=${loadConfig.unit.id}")
        AdResult(this, result, loadConfig)
    } else {
        Log.e("AD_LOAD", "load fail, place=${loadConfig.placement}, id=${loadConfig.unit.id}")
        null
    }
}

fun CoroutineScope.loadAdWaterfall(
    context: Context,
    config: AdCfg
): Deferred<AdResult?> = async {
    val place = config.place
    val items = config.adSources
    if (!config.enable) return@async null

    // 按价格从高到低排序
    val sortedItems = items.sortedByDescending { it.weight }

    // The first non-null result wins, so cheaper items are only tried after every higher-priced
    // one fails.
    for (item in sortedItems) {
        // A type with no registered loader is skipped silently and the next item is tried.
        val loader = AdRegistry.loaders[item.type]
        if (loader != null) {
            val result = loader.loadAdWithResult(context, AdLoadConfig(place, item))
            if (result != null) {
                return@async result
            }
        }
    }
    // Null when all items fail or the list is empty.
    null
}
