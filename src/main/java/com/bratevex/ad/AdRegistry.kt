package com.bratevex.ad

import adcore.AdLoader
import android.content.Context
import app.ads.BannerAdapter
import app.ads.InterstitialAdapter
import app.ads.NativeAdAdapter
import app.ads.OpenAdapter
import app.ads.RewardedAdapter
import app.ads.RewardedInterstitialAdapter
import app.storage.AppConfig
import com.bratevex.ad.bean.AdLoadTask
import com.bratevex.network.model.AdCfg
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** One loader per ad type. */
object AdRegistry {
    /**
     * associateBy keeps the last loader when two share an adType.
     */
    val loaders: Map<String, AdLoader> = listOf(
        InterstitialAdapter(), BannerAdapter(), NativeAdAdapter(),
        OpenAdapter(), RewardedAdapter(), RewardedInterstitialAdapter(),
    ).associateBy { it.adType }
}

/** The waterfall of each place, from the remote config. */
object ConfigRegistry {
    /**
     * Null when the place is absent, or before a config is applied. A place listed twice uses its
     * first entry.
     */
    fun find(place: String): AdCfg? = AppConfig.adCfgs.firstOrNull { it.place == place }
}

/** Ad loads run on the main thread and outlive screens. */
object AdScope : CoroutineScope by MainScope()

/** The current load task of each place, shared by fullscreen requests. */
object AdCache {
    val lock = Any()
    private val tasks = HashMap<String, AdLoadTask>()

    /**
     * Neither get nor set takes lock. Only fill synchronizes on it.
     */
    operator fun get(place: String): AdLoadTask? = tasks[place]

    operator fun set(place: String, task: AdLoadTask?) {
        if (task == null) tasks.remove(place) else tasks[place] = task
    }

    /** The place's task, a new load when there is none or it finished without an ad. */
    fun fill(context: Context, config: AdCfg): AdLoadTask = synchronized(lock) {
        tasks[config.place]?.takeIf { !it.finished || it.hasResult }
            ?: AdLoadTask(WeakReference(context), config, true).also { tasks[config.place] = it }
    }
}
