/*
 * Shows ads from an activity unless the user is premium, which is read from the Hilt-provided
 * cache store. Both paths build an AdRequest from a master place and optional fallback places and
 * pass it to AdLoader. The fullscreen path picks the best task at once and reports through its
 * completion callback. The view path loads inside lifecycleScope, drops large ad types once
 * today's click limit is reached, and counts clicks per day. It is cancelled when the activity
 * stops.
 */
package com.bratevex.master.ext

import adconfig.AdTypes
import adcore.AdRequest
import adloader.AdLoader
import ads.AdEntryPoint
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bratevex.ad.common.AdSize
import app.storage.AppConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Locale.US keeps the digits ASCII, so stored and fresh dates compare equal as strings. The day
 * follows the device time zone.
 */
private fun todayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis())

fun ComponentActivity.showFullscreenAdIfExist(place: String, vararg places: String, onComplete: (place: String) -> Unit): Boolean {
    val premium = EntryPointAccessors.fromApplication(applicationContext, AdEntryPoint::class.java).cacheStore().isPremium
    if (premium) {
        // Premium users get the callback at once with an empty place, so callers carry on as if
        // the ad had finished.
        onComplete("")
        return false
    }
    val request = AdRequest(
        context = this,
        masterPlace = arrayOf(place).toList(),
        otherPlaces = places.takeIf { it.isNotEmpty() }?.toList(),
        fullscreen = true,
    )
    val task = AdLoader.load(
        request
    ).withTypes(*(AdTypes.mainTypes + AdTypes.largeTypes)).bestTask()
    // ok is null when there is no task or no result, and it is true only when show reports
    // success.
    val ok = task?.takeResult()?.show(this) {
        lifecycle = this@showFullscreenAdIfExist.lifecycle
        this.onComplete = onComplete
    }
    // Every failure path still calls onComplete with an empty place, so the caller is not left
    // waiting.
    if (ok != true) {
        onComplete("")
    }
    return ok == true
}


/**
 * Shows a view ad of one of types (for example AdTypes.viewTypes) for masterPlace, with
 * otherPlaces as fallbacks, in container.
 */
fun ComponentActivity.showViewAdIfExist(
    masterPlace: String,
    otherPlaces: Array<out String> = emptyArray(),
    container: ViewGroup,
    size: AdSize,
    types: Array<out String>,
) {
    // The container is cleared before the premium check, so a previously shown ad disappears even
    // for premium users.
    container.removeAllViews()
    val preferences = EntryPointAccessors.fromApplication(applicationContext, AdEntryPoint::class.java).cacheStore()
    if (preferences.isPremium) {
        return
    }
    val job = lifecycleScope.launch {
        val request = AdRequest(
            context = this@showViewAdIfExist,
            masterPlace = arrayOf(masterPlace).toList(),
            otherPlaces = otherPlaces.takeIf { it.isNotEmpty() }?.toList(),
            fullscreen = true,
        )
        val makeTask = AdLoader.load(
            request
        )
        var types = types
        val today = todayDate()
        // The counter applies only to today's date, and a stored date from another day means no
        // limit. A non-positive maxNavAdClick turns the limit off. Example: with a max of 3 and a
        // count of 3 dated today, every large type is dropped.
        val clickLimitReached = if (preferences.navAdClickCountDate == today) {
            AppConfig.maxNavAdClick > 0 && preferences.navAdClickCount >= AppConfig.maxNavAdClick
        } else {
            false
        }
        if (clickLimitReached) {
            types = types.filter { it !in AdTypes.largeTypes }.toTypedArray()
        }
        // Waits at most 15 seconds for a matching ad; on timeout the best one loaded by then is
        // taken, and nothing is shown when there is none.
        val task = makeTask.withTypes(
            *types
        ).await(15.seconds)
        val result = task?.takeResult()?.show(this@showViewAdIfExist) {
            lifecycle = this@showViewAdIfExist.lifecycle
            this.container = container
            this.size = size
            onClick = { type ->
                if (type in AdTypes.largeTypes) {
                    val clickDate = todayDate()
                    // A click on a new day restarts the count at 1 instead of adding to the
                    // earlier day's total.
                    if (preferences.navAdClickCountDate == clickDate) {
                        preferences.navAdClickCount = preferences.navAdClickCount + 1
                    } else {
                        preferences.navAdClickCountDate = clickDate
                        preferences.navAdClickCount = 1
                    }
                }
                container.removeAllViews()
            }
        } == true
        // Only the "Report" and "Banner" places log a display event.
        if (result) {
            if (masterPlace == "Report") {
                Firebase.analytics.logEvent("Report_display", null)
            } else if (masterPlace == "Banner") {
                Firebase.analytics.logEvent("Banner_display", null)
            }
        }
    }
    // Stopping the activity cancels a load still in progress. The observer removes itself, so it
    // fires once, and each call adds its own observer.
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
