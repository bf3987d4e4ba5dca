/*
 * Reads device and user settings: mobile carrier code, SIM country, advertising ID and system
 * locale. The three string helpers catch failures and return an empty string instead of throwing,
 * so callers need no error handling but cannot tell "unknown" from an empty value.
 */
package com.bratevex.base.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AndroidUtils {

    /**
     * The result is the numeric operator code reported by the telephony service. Any exception,
     * such as a failed cast when no telephony service exists, is printed and turned into "".
     */
    fun getNetworkOperator(context: Context): String =
        runCatching {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var operator = telephonyManager.networkOperator
            // An empty network operator, for example when no network is registered, falls back to
            // the operator stored on the SIM.
            if (operator.isEmpty()) {
                operator = telephonyManager.simOperator
            }
            operator
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("")

    fun getSimCountryIso2(context: Context): String =
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.simCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    suspend fun getAdvertisingId(context: Context): String {
        // The Play services lookup blocks and must not run on the main thread, so it runs on the
        // IO dispatcher; any exception becomes null and then "".
        val advertisingIdInfo = withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                null
            }
        }
        return advertisingIdInfo?.id ?: ""
    }

    @Suppress("DEPRECATION")
    fun getLocale(): Locale =
        if (Build.VERSION.SDK_INT >= 24) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
}
