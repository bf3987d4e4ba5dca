/*
 * Drives the ad layer on a Robolectric activity whose app supplies a CacheStore. Each test sets
 * places in AppConfig and idles the main looper so loads and shows finish. Unit names in the
 * failing and silent sets shape the outcomes, and tearDown empties both sets so they don't carry
 * into the next test.
 */
package com.bratevex.ad

import adconfig.AdTypes
import adcore.AdRequest
import adloader.AdLoader
import ads.AdEntryPoint
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.storage.AppConfig
import app.storage.CacheStore
import com.bratevex.ad.bean.AdLoadTask
import com.bratevex.ad.common.AdSize
import com.bratevex.master.ext.showFullscreenAdIfExist
import com.bratevex.master.ext.showViewAdIfExist
import com.bratevex.network.model.AdCfg
import com.bratevex.network.model.AdSource
import com.bratevex.network.model.ConfigModel
import com.google.android.gms.ads.AdNetworkStandIn
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import host.Host
import java.io.File
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Gives the ad layer a CacheStore the way the app's graph does. */
class AdTestApp : Application(), GeneratedComponentManager<Any> {
    val store by lazy { Host.store("ads") }

    /**
     * store is lazy and held by the app, so the ad layer reaches it through this AdEntryPoint and
     * sees the same CacheStore as the test's store field.
     */
    override fun generatedComponent(): Any = object : AdEntryPoint, GeneratedComponent {
        override fun cacheStore() = store
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AdTestApp::class)
class AdLayerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val store = (activity.application as AdTestApp).store

    private fun place(place: String, vararg sources: AdSource) = AdCfg(sources.toList(), true, place)

    /**
     * AdScope runs on the main thread, so loads and shows stay queued until the main looper is
     * idled here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        AdNetworkStandIn.failingUnits.clear()
        AdNetworkStandIn.silentUnits.clear()
    }

    @Test
    fun fullscreenAndViewAdsShowThroughTheActivityAndPremiumGetsNone() {
        // the places and sources of the served config
        val served = JSONObject(File("stubs/data/api.json").readText()).getJSONObject("config").toString()
        AppConfig.apply(Host.moshi.adapter(ConfigModel::class.java).fromJson(served)!!)
        // Loads Connect before showing it, so the show below has a ready ad.
        AdLoader.load(AdRequest(activity, listOf("Connect"), null, true))
        idle()
        val completed = mutableListOf<String>()
        assertTrue(activity.showFullscreenAdIfExist("Connect") { completed += it })
        idle()
        assertEquals(listOf("Connect"), completed)

        val container = FrameLayout(activity)
        activity.showViewAdIfExist("Banner", container = container, size = AdSize.Medium, types = AdTypes.viewTypes)
        idle()
        assertEquals(1, container.childCount)

        store.isPremium = true
        completed.clear()
        assertFalse(activity.showFullscreenAdIfExist("Connect") { completed += it })
        // With isPremium set no ad shows: the call returns false and the callback still runs, with
        // an empty string instead of the place name.
        assertEquals(listOf(""), completed)
    }

    @Test
    fun waterfallTriesSourcesByPriceAndFallsThroughAFailure() {
        AppConfig.adCfgs = listOf(place("Start", AdSource("low", "int", 1), AdSource("high", "int", 9), AdSource("mid", "int", 5)))
        // Sources are priced 1, 9 and 5; high (9) fails, so the expected best is mid (5), above
        // low (1).
        AdNetworkStandIn.failingUnits += "high"
        val response = AdLoader.load(AdRequest(activity, listOf("Start"), null, false))
        idle()
        assertEquals("mid", response.bestTask()?.result?.config?.unit?.id)
    }

    @Test
    fun timeoutTakesTheBestLoadedPlace() {
        AppConfig.adCfgs = listOf(
            place("A", AdSource("slow", "int", 9)), place("B", AdSource("b", "int", 2)), place("C", AdSource("c", "int", 4)),
        )
        AdNetworkStandIn.silentUnits += "slow"
        val response = AdLoader.load(AdRequest(activity, listOf("A"), listOf("B", "C"), false))
        var picked: AdLoadTask? = null
        // The silent unit never answers, so A never finishes. Idling two seconds of looper time
        // lets the one-second await expire and fall back to B and C, where C (price 4) is expected
        // over B (price 2).
        AdScope.launch { picked = response.await(1.seconds) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("c", picked?.result?.config?.unit?.id)
    }

    @Test
    fun largeTypeClicksStopAtTheDailyLimit() {
        // With a cap of one, the first click on Home's native ad reaches the limit and the native
        // view is removed, so the next show for Home falls through to Other's banner.
        AppConfig.maxNavAdClick = 1
        AppConfig.adCfgs = listOf(place("Home", AdSource("nav-1", "nav", 9)), place("Other", AdSource("ban-2", "ban", 1)))
        val container = FrameLayout(activity)
        activity.showViewAdIfExist("Home", arrayOf("Other"), container, AdSize.Medium, AdTypes.viewTypes)
        idle()
        val native = container.getChildAt(0) as NativeAdView
        native.performClick()
        assertEquals(1, store.navAdClickCount)
        assertEquals(0, container.childCount)

        activity.showViewAdIfExist("Home", arrayOf("Other"), container, AdSize.Medium, AdTypes.viewTypes)
        idle()
        assertTrue(container.getChildAt(0) is AdView)
    }
}
