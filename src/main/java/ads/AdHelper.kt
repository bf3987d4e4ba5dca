package ads

import adcore.AdLoadConfig
import app.storage.CacheStore
import com.google.android.gms.ads.AdValue

/** The app's hooks into the ad layer, set by App. */
object AdHelper {
    var ipProvider: (() -> String)? = null
    var configLoader: ((ip: String, loadConfig: AdLoadConfig, adValue: AdValue) -> Unit)? = null
    var shouldCollectAdValue: (() -> Boolean)? = null
}

/** What the ad layer takes from the app's graph. */
interface AdEntryPoint {
    fun cacheStore(): CacheStore
}
