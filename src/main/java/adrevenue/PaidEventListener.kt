package adrevenue

import adcore.AdLoadConfig
import ads.AdHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Hands an ad's paid value, with the server ip taken at load time, to the app's config loader. */
class PaidEventListener(private val ip: String, private val config: AdLoadConfig) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        AdHelper.configLoader?.invoke(ip, config, value)
    }

    companion object {
        /**
         * Paid events are hooked only when the collect flag exists and returns true. A missing or
         * null ip falls back to an empty one.
         */
        @JvmStatic
        fun of(config: AdLoadConfig): PaidEventListener? =
            if (AdHelper.shouldCollectAdValue?.invoke() == true) {
                PaidEventListener(AdHelper.ipProvider?.invoke() ?: "", config)
            } else null
    }
}
