/*
 * Persists app state in an MMKV store through Kotlin property delegates, so each read or write of
 * a CacheStore property goes straight to storage. Flags, counters and timestamps use the boolean,
 * int, long and string preference delegates, each with its own default value. The three model
 * types are turned into JSON strings and back by Moshi adapters inside nested delegate classes.
 * Serialization errors are caught and logged through AppLogger, and a failed read yields null, or
 * a default instance for the coin model. Building an instance also reads and clears the first-open
 * flag.
 */
package app.storage

import app.extensions.booleanPref
import app.logging.AppLogger
import app.settings.IntPref
import app.settings.LongPref
import app.settings.StringPref
import com.bratevex.network.model.CoinModel
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.VpsModel
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CacheStore(
    mmkv: MMKV,
    moshi: Moshi
) {
    /**
     * These are the storage keys. Renaming one leaves values already saved under the old name
     * unread.
     */
    companion object {
        private const val KEY_CACHE_VPS = "cacheVps"
        private const val KEY_CACHE_CONFIG = "cacheConfig"
        private const val KEY_IS_AGREE_PRIVACY = "isAgreePrivacy"
        private const val KEY_LAST_CONNECTED_TIME = "lastConnectedTime"
        private const val KEY_IS_CLICK_COIN_INTRODUCTION = "isClickCoinIntroduction"
        private const val KEY_COIN_MODEL = "coinModel"
        private const val KEY_IS_CLICK_STAR = "isClickStar"
        private const val KEY_IS_PRO = "isPro"
        private const val KEY_IS_OVERSEAS = "isOverseas"

        private const val KEY_NAV_AD_CLICK_COUNT = "nav_ad_click_count"
        private const val KEY_NAV_AD_CLICK_COUNT_DATE = "nav_ad_click_count_date"

        private const val KEY_ADS_RECORD_TIME: String = "adSystemRecordTime"

        private const val KEY_IS_FIRST_OPEN = "isFirstOpen"
    }

    var cacheConfig: ConfigModel? by ConfigCacheDelegate(moshi, mmkv, KEY_CACHE_CONFIG)
    var cacheVps: VpsModel? by VpsCacheDelegate(moshi, mmkv, KEY_CACHE_VPS)
    var isAgreePrivacy: Boolean by mmkv.booleanPref(KEY_IS_AGREE_PRIVACY, false)
    /**
     * Until a time has been written, this reads as -1.
     */
    var lastConnectedTime: Long by LongPref(KEY_LAST_CONNECTED_TIME, -1L, mmkv, mmkv)
    var isClickCoinIntroduction: Boolean by mmkv.booleanPref(KEY_IS_CLICK_COIN_INTRODUCTION, false)
    var isClickStar: Boolean by mmkv.booleanPref(KEY_IS_CLICK_STAR, false)
    var isPremium: Boolean by mmkv.booleanPref(KEY_IS_PRO, false)
    var isOverseas: Boolean by mmkv.booleanPref(KEY_IS_OVERSEAS, false)

    var navAdClickCount by IntPref(KEY_NAV_AD_CLICK_COUNT, 0, mmkv, mmkv)
    var navAdClickCountDate by StringPref(KEY_NAV_AD_CLICK_COUNT_DATE, null, mmkv, mmkv)

    /**
     * The CoinModel() instance is what reads return when nothing usable is stored.
     */
    var coinModel: CoinModel? by CoinCacheDelegate(
        moshi,
        mmkv,
        KEY_COIN_MODEL,
        CoinModel()
    )

    var adSystemRecordTime: Long by LongPref(KEY_ADS_RECORD_TIME, -1L, mmkv, mmkv)

    /**
     * The default is true, so a device with no stored entry counts as a first open.
     */
    var _isFirstOpen: Boolean by mmkv.booleanPref(KEY_IS_FIRST_OPEN, true)

    // True only on the first launch; the stored flag is cleared once it has been read.
    val isFirstLaunch: Boolean =
        _isFirstOpen.also {
            if (it) {
                _isFirstOpen = false
            }
        }

    class ConfigCacheDelegate(
        moshi: Moshi,
        private val mmkv: MMKV,
        key: String
    ) : ReadWriteProperty<Any?, ConfigModel?> {
        /**
         * The delegate builds its adapter once and reuses it for every read and write.
         */
        private val adapter = moshi.adapter(ConfigModel::class.java)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): ConfigModel? {
            // A missing entry arrives as null and is passed to the adapter as an empty string.
            val json = mmkv.decodeString(KEY_CACHE_CONFIG)
            return try {
                adapter.fromJson(json.orEmpty())
            } catch (e: Exception) {
                AppLogger.error(e)
                null
            }
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: ConfigModel?
        ) {
            if (value == null) {
                // The cast picks the String overload of encode, because a bare null would match
                // several overloads.
                mmkv.encode(KEY_CACHE_CONFIG, null as String?)
            } else {
                try {
                    val json: String = adapter.toJson(value)
                    mmkv.encode(KEY_CACHE_CONFIG, json)
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }
    }

    class VpsCacheDelegate(
        moshi: Moshi,
        private val mmkv: MMKV,
        key: String
    ) : ReadWriteProperty<Any?, VpsModel?> {
        /**
         * This follows the same read and write path as the config delegate, with the VPS key and
         * type.
         */
        private val adapter = moshi.adapter(VpsModel::class.java)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): VpsModel? {
            val json = mmkv.decodeString(KEY_CACHE_VPS)
            return try {
                adapter.fromJson(json.orEmpty())
            } catch (e: Exception) {
                AppLogger.error(e)
                null
            }
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: VpsModel?
        ) {
            if (value == null) {
                mmkv.encode(KEY_CACHE_VPS, null as String?)
            } else {
                try {
                    val json: String = adapter.toJson(value)
                    mmkv.encode(KEY_CACHE_VPS, json)
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }
    }

    class CoinCacheDelegate(
        moshi: Moshi,
        private val mmkv: MMKV,
        key: String,
        private val defaultValue: CoinModel
    ) : ReadWriteProperty<Any?, CoinModel?> {
        private val adapter = moshi.adapter(CoinModel::class.java)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): CoinModel? {
            val json = mmkv.decodeString(KEY_COIN_MODEL)
            // The elvis after the try turns both a parse failure and a null parse result into
            // defaultValue. So this getter never returns null, even though its type allows it.
            return try {
                adapter.fromJson(json.orEmpty())
            } catch (e: Exception) {
                AppLogger.error(e)
                null
            } ?: defaultValue
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: CoinModel?
        ) {
            if (value == null) {
                // After a clear, the next read returns defaultValue rather than null.
                mmkv.encode(KEY_COIN_MODEL, null as String?)
            } else {
                try {
                    val json: String = adapter.toJson(value)
                    mmkv.encode(KEY_COIN_MODEL, json)
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }
    }
}
