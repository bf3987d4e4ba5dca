/*
 * Counts the app's started activities, but only once lifecycleCallbacks is registered with the
 * Application; a count above zero means the app is in the foreground.
 */
package app.storage

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Knows whether any of the app's activities is started, i.e. the app is in the foreground. */
object ForegroundTracker {
    var startedActivities = 0
        private set

    /**
     * Each start adds one and each stop takes one away, so two started screens read 2 and fall
     * back to 0 only when both have stopped.
     */
    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) { startedActivities++ }
        override fun onActivityStopped(activity: Activity) { startedActivities-- }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
