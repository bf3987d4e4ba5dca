package adevents

import adcore.AdCallback
import adcore.AdLoadConfig
import adcore.AdLoader
import adcore.ShowConfig
import app.logging.AppLogger

/** Load events of the network adapters, and the callback a shown ad reports to. */
object AdEvents {
    @JvmStatic
    fun onLoaded(loader: AdLoader, config: AdLoadConfig) {
        AppLogger.log("ad loaded: ${loader.adType} ${config.placement} ${config.unit.id}")
    }

    @JvmStatic
    fun onLoadFailed(loader: AdLoader, config: AdLoadConfig, message: String) {
        AppLogger.log("ad load failed: ${loader.adType} ${config.placement} ${config.unit.id}: $message")
    }

    /** Maps the ad's events onto the show config: closed or failed to show completes it. */
    @JvmStatic
    fun callbackOf(config: ShowConfig): AdCallback = object : AdCallback {
        override fun onAdShown(type: String, success: Boolean) {
            // A successful show does nothing here; completion waits for the close.
            if (!success) config.complete()
        }

        override fun onAdClosed(type: String) {
            // onDismiss runs before complete, so it always precedes onComplete for the same close.
            config.onDismiss?.invoke()
            config.complete()
        }

        override fun onAdClicked(type: String) {
            config.onClick?.invoke(type)
        }

        override fun onAdRewarded(type: String) {
            config.onReward?.invoke()
        }
    }
}
