package adcore

import android.content.Context

/**
 * One ad type of the network ("int", "ban", "nav", "open", "rew", "rin"): loads an ad for a
 * unit (null when none is available) and shows a loaded one.
 */
interface AdLoader {
    val adType: String

    /**
     * Adapters resume with null on a failed load, so callers must check for null.
     */
    suspend fun loadAd(context: Context, config: AdLoadConfig): Any?

    fun showAd(context: Context, ad: Any, showConfig: ShowConfig?): Boolean
}

/** The place being filled and the source (unit id, type, price) tried for it. */
class AdLoadConfig(@JvmField val placement: String, @JvmField val unit: com.bratevex.network.model.AdSource)

/** What a shown ad reports, tagged with its type. */
interface AdCallback {
    fun onAdShown(type: String, success: Boolean)

    fun onAdClosed(type: String)

    fun onAdClicked(type: String)

    fun onAdRewarded(type: String)
}
