package ads

import androidx.lifecycle.LifecycleOwner
import app.di.AppHolder
import app.storage.CacheStore
import com.bratevex.network.model.AdValueModel

/** The app's hooks into the ad layer, set by App. */
object AdHelper {
    /**
     * All hooks stay null until App sets them; callers skip a null hook or fall back.
     */
    var ipProvider: (() -> String)? = null
    var configLoader: ((ip: String, loadConfig: Boolean, adValue: AdValueModel) -> Unit)? = null
    var shouldCollectAdValue: (() -> Boolean)? = null
    var appHolder: AppHolder? = null
    var lifecycleOwner: LifecycleOwner? = null
}

/** What the ad layer takes from the app's graph. */
interface AdEntryPoint {
    fun cacheStore(): CacheStore
}
