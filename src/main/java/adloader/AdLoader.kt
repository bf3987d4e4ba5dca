package adloader

import adcore.AdRequest
import com.bratevex.ad.AdCache
import com.bratevex.ad.ConfigRegistry
import com.bratevex.ad.bean.AdLoadTask
import com.bratevex.ad.bean.AdResponse
import java.lang.ref.WeakReference

/** Entry point: starts (or joins) the loads of the requested places that the config has. */
object AdLoader {
    fun load(request: AdRequest): AdResponse {
        val places = request.masterPlace + request.otherPlaces.orEmpty()
        // Places without a config are dropped, so the tasks can be fewer than the places.
        val tasks = places.mapNotNull { place ->
            ConfigRegistry.find(place)?.let { config ->
                if (request.fullscreen) AdCache.fill(request.context, config)
                else AdLoadTask(WeakReference(request.context), config, false)
            }
        }
        return AdResponse(places, tasks, null)
    }
}
