package com.bratevex.master.manager

import android.content.Context
import api.AppApi
import app.logging.AppLogger
import app.storage.AppConfig
import app.storage.AppScope
import app.storage.CacheStore
import com.bratevex.network.model.AdValueModel
import com.bratevex.network.model.newCommonRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Fetches the remote config into [AppConfig]; the saved config stands in until a fetch succeeds.
 */
class ConfigManager(
    val context: Context,
    val api: AppApi,
    val preferences: CacheStore,
    val moshi: Moshi,
    val okHttpClient: OkHttpClient
) {
    suspend fun init() {
        // The saved config is applied first, so AppConfig has values even when the fetch fails or
        // throws.
        preferences.cacheConfig?.let(AppConfig::apply)
        try {
            val response = api.getConfig(newCommonRequest(context))
            val config = response.responseData
            // A non-200 status or null data leaves the saved config in force and untouched.
            if (response.status == 200 && config != null) {
                AppConfig.apply(config)
                // Saved only after applying, so the next launch starts from the last good fetch.
                preferences.cacheConfig = config
            }
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /** Reports an ad's paid value for the server [ip]; with [loadConfig] the config is fetched again. */
    fun updateConfig(ip: String, loadConfig: Boolean, adValue: AdValueModel) {
        AppScope.launch {
            try {
                api.uploadAdValue(newCommonRequest(context) {
                    put("serverIp", ip)
                    put("adValue", adValue)
                })
            } catch (e: Exception) {
                AppLogger.error(e)
            }
            // Runs even when the upload failed, after that call has finished.
            if (loadConfig) init()
        }
    }
}
