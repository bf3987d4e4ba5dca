package adrevenue

import adcore.AdLoadConfig
import ads.AdHelper
import com.bratevex.network.model.AdValueModel
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports an ad's paid value (unit, place and type, with the server ip taken at load time) through
 * the app's config loader (without a config reload).
 */
class PaidEventListener(private val ip: String, private val config: AdLoadConfig) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // precisionType is widened to Long to fit the model.
        val model = AdValueModel(
            ip, config.unit.id, value.currencyCode, value.precisionType.toLong(), value.valueMicros,
            config.placement, config.unit.type,
        )
        // False asks for the value report without a config reload; with no loader set, the event
        // is dropped.
        AdHelper.configLoader?.invoke(ip, false, model)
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
