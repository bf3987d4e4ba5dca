package adcore

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bratevex.ad.common.AdSize

/** A loaded ad with the loader that shows it and the place and source it was loaded for. */
class AdResult(val loader: AdLoader, val ad: Any, val config: AdLoadConfig) {
    /** True when the show was started; the outcome arrives through the [ShowConfig] callbacks. */
    fun show(activity: Activity, block: ShowConfig.() -> Unit): Boolean =
        loader.showAd(activity, ad, ShowConfig(config.placement).apply(block))
}

/**
 * How to show an ad: view ads go into [container]; fullscreen ones need none. [onComplete] runs
 * once with the place, when the ad is closed or fails to show.
 */
class ShowConfig(@JvmField val placement: String) {
    /**
     * When set, fullscreen adapters attach an ON_DESTROY observer to this lifecycle.
     */
    @JvmField var lifecycle: Lifecycle? = null
    /**
     * Native ads go into this container; when it is null they show in a dialog instead.
     */
    @JvmField var container: ViewGroup? = null
    var size: AdSize = AdSize.Medium
    var onComplete: ((place: String) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onClick: ((type: String) -> Unit)? = null
    var onReward: (() -> Unit)? = null

    private var completed = false

    /**
     * Both a failed show and a close call this, yet onComplete fires at most once per config.
     */
    fun complete() {
        if (!completed) {
            completed = true
            onComplete?.invoke(placement)
        }
    }
}
