package com.bratevex.master.ext

import a5.AdRequest
import aa.AppContext
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bratevex.ad.common.AdSize
import df.e_2
import g7.AdManager
import app.storage.AppConfig
import app.storage.DateFormats
import j5.AdEntryPoint
import kotlinx.coroutines.launch
import rb.Analytics
import x4.AdFilters
import kotlin.time.Duration.Companion.seconds

/**
 * Shows a fullscreen ad for place, with places as fallbacks, and returns true only if one was
 * shown. onComplete always runs once here or via the ad: with an empty place when no ad is shown.
 */
fun ComponentActivity.showFullscreenAdIfExist(place: String, vararg places: String, onComplete: (place: String) -> Unit): Boolean {
    val premium = e_2.d(applicationContext, AdEntryPoint::class.java).cacheStore().isPremium2
    if (premium) {
        onComplete("")
        return false
    }
    val request = AdRequest(
        context = this,
        masterPlace = arrayOf(place).toList(),
        otherPlaces = places.takeIf { it.isNotEmpty() }?.toList(),
        fullscreen = true,
    )
    val task = AdManager.load(
        request
    ).withFilter(*(AdFilters.resources + AdFilters.largeTypes)).build()
    var ok = task?.adResult?.show(this) {
        lifecycle = this@showFullscreenAdIfExist.lifecycle
        this.onComplete = onComplete
    }
    // A null task or result counts as failure, so the caller is still released through onComplete.
    if (ok != true) {
        onComplete("")
    }
    return ok == true
}


fun ComponentActivity.showViewAdIfExist(
    masterPlace: String,
    otherPlaces: Array<out String>,
    adParent: ViewGroup,
    adSize: AdSize,
    vararg filterType: String,
) {
    // Cleared before the premium check, so premium users never keep an old ad in the container.
    adParent.removeAllViews()
    val preferences = e_2.d(applicationContext, AdEntryPoint::class.java).cacheStore()
    if (preferences.isPremium2) {
        return
    }
    val job = lifecycleScope.launch {
        val request = AdRequest(
            context = this@showViewAdIfExist,
            masterPlace = arrayOf(masterPlace).toList(),
            otherPlaces = otherPlaces.takeIf { it.isNotEmpty() }?.toList(),
            fullscreen = true,
        )
        val makeTask = AdManager.load(
            request
        )
        var types = filterType
        val today = DateFormats.dateFormat.format(System.currentTimeMillis())
        // The limit applies only when the stored count is from today. A maxNavAdClick of zero or
        // less turns it off. Example: max 3 and count 3 today drop the large types.
        val ok = if (preferences.navAdClickCountDate == today) {
            AppConfig.maxNavAdClick > 0 && preferences.navAdClickCount >= AppConfig.maxNavAdClick
        } else {
            false
        }
        if (ok) {
            types = types.filter { it !in AdFilters.largeTypes }.toTypedArray()
        }
        // Waits at most 15 seconds for a matching ad; on timeout the task is expected to be null
        // and nothing is shown.
        val task = makeTask.withFilter(
            *Array(types.size) { types[it] }
        ).await(15.seconds)
        val result = task?.adResult?.show(this@showViewAdIfExist) {
            lifecycle = this@showViewAdIfExist.lifecycle
            container = adParent
            size = adSize
            // Only clicks on large types count toward the daily limit. A new day resets the count
            // to 1.
            onClick = { place ->
                if (place in AdFilters.largeTypes) {
                    val today2 = DateFormats.dateFormat.format(System.currentTimeMillis())
                    if (preferences.navAdClickCountDate == today2) {
                        preferences.navAdClickCount = preferences.navAdClickCount + 1
                    } else {
                        preferences.navAdClickCountDate = today2
                        preferences.navAdClickCount = 1
                    }
                }
                adParent.removeAllViews()
            }
        } == true
        if (result) {
            if (masterPlace == "Report") {
                Analytics.getInstance(AppContext.context).logEvent("Report_display", null)
            } else if (masterPlace == "Banner") {
                Analytics.getInstance(AppContext.context).logEvent("Banner_display", null)
            }
        }
    }
    // Cancels the load on ON_STOP so a stopped activity does not get an ad attached later. The
    // observer removes itself so it fires once.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_STOP) {
                lifecycle.removeObserver(this)
                job.cancel()
            }
        }
    })
}
