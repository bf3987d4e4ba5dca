/*
 * Records the last resumed activity as lifecycle callbacks arrive, once registered on the
 * Application, and clears it when that same activity is destroyed.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the resumed activity, so ad loads whose own activity is gone can use it. */
object AdActivityTracker : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps an older activity's destruction from clearing a newer resumed
        // one; pausing or stopping never clears it.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
