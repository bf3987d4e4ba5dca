package host

import api.AppApi
import app.di.ApplicationComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import modules.HiltModule
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import com.bratevex.crypt.DataCoreInitializes
import com.bratevex.master.startup.VpnInitializes
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import app.storage.AppScope
import app.storage.CacheStore
import com.tencent.mmkv.MMKV
import com.bratevex.vpncore.ConnectionRecorder
import com.bratevex.vpncore.base.VPN.VPNState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import vpnstatus.StateFlowForwarder
import vpnstatus.VpnStateHolder

/**
 * The host's part that Robolectric leaves undone: the stand-in server the app is pointed at, the
 * startup initializers, launching the activities the app starts, delivering their results, and
 * time on the main looper. Robolectric itself creates the Application (TestApp, an App).
 */
object Host {
    /** Each screen the user sees, as shown by [screen]. */
    val screens = mutableListOf<String>()

    /** Starts the app from its launcher, as a phone does. */
    fun start(): Activity {
        // AppInitializer runs each component at most once per process, so calling start again does
        // not repeat initialization.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).apply {
            initializeComponent(DataCoreInitializes::class.java)
            initializeComponent(VpnInitializes::class.java)
        }
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        return launch(launcher)
    }

    fun launch(intent: Intent): Activity {
        // The activity class is loaded by name from the intent's component, so an implicit intent
        // fails here.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        screen(activity)
        return activity
    }

    /** Runs the main looper for [millis] of app time, letting background work reach it. */
    fun advance(millis: Long) {
        // Time moves in 50 ms steps, so a value that is not a multiple rounds up: 120 runs three
        // steps, or 150 ms.
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep gives background threads wall time to post back to the looper.
            Thread.sleep(5)
            left -= 50
        }
        // A final idle runs whatever became due in the last step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Advances time until [done] holds; fails after ten seconds of the machine's time. */
    fun until(what: String, done: () -> Boolean) {
        // The deadline is in wall time, checked between 100 ms advances of app time.
        val deadline = System.nanoTime() + 10_000_000_000
        while (!done()) {
            if (System.nanoTime() > deadline) fail("timed out waiting for $what")
            advance(100)
        }
    }

    /** Advances time until [activity] starts another activity (or [millis] pass), then launches that one. */
    fun follow(activity: Activity, millis: Long = 10_000): Activity? {
        var left = millis
        while (left > 0) {
            // Reading nextStartedActivity consumes it, so each start is followed only once.
            shadowOf(activity).nextStartedActivity?.let { return launch(it) }
            advance(100)
            left -= 100
        }
        return null
    }

    /** Hands [activity] the result the activity it started for a result gave back. */
    fun deliverResult(activity: Activity, resultCode: Int, data: Intent?) {
        // Consumes the started-for-result record; there must be one, or this throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity's name and visible texts; printed and kept in [screens]. */
    fun screen(activity: Activity): String {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // Invisible views are skipped together with their children, and blank texts are left
            // out.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Idling first applies pending text and layout updates before the walk.
        shadowOf(Looper.getMainLooper()).idle()
        walk(activity.window.decorView)
        return "${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}".also { println(it); screens += it }
    }

    /**
     * What a new process starts from. Robolectric runs all tests in one process, so the work and
     * listeners of earlier tests' apps are let go: their background jobs, the VPN state holder's
     * listeners (all but the state bus's own forwarder) and state, the recorded attempts, and the
     * running services.
     */
    fun newProcess() {
        // Services end first so the work their onDestroy posts runs before the state reset.
        ShadowServiceHost.endAll()
        AppScope.coroutineContext.job.children.forEach { it.cancel() }
        // The forwarder is kept so the app's state bus still hears the reset below.
        VpnStateHolder.stateListeners.removeAll { it !is StateFlowForwarder }
        VpnStateHolder.trafficListeners.clear()
        VpnStateHolder.currentState = VPNState.NOT_CONNECTED
        // After the removal above, only forwarders get this NOT_CONNECTED.
        VpnStateHolder.stateListeners.forEach { it.onStateChanged(VPNState.NOT_CONNECTED) }
        ConnectionRecorder.connectionInfos.clear()
    }

    /**
     * Started once, on first use; the properties are set before anything reads the base URL.
     */
    val server: ApiServer by lazy {
        ApiServer.start("stubs/data/api.json").also {
            System.setProperty("bratevex.baseUrl", it.baseUrl())
            System.setProperty("bratevex.ipUrl", it.ipUrl())
            System.setProperty("bratevex.ipUrl2", it.ipUrl2())
        }
    }

    /** A store as the app's graph makes one (MMKV, the app's Moshi), under [id], apart from the app's own. */
    fun store(id: String): CacheStore {
        // MMKV must be initialized before mmkvWithID.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        return CacheStore(MMKV.mmkvWithID(id, MMKV.SINGLE_PROCESS_MODE), moshi)
    }

    /**
     * A graph of the app's own component, built as App builds it but apart from the app's, for the
     * tests that use the app's network chain and Moshi without the app's start (the stand-in server
     * is up first, as the base URL is read once).
     */
    private val graph by lazy {
        // Touching server first starts it and sets the URL properties before the component reads
        // them.
        server
        ApplicationComponent(HiltModule(), ApplicationContextModule(RuntimeEnvironment.getApplication()))
    }
    val moshi: Moshi get() = graph.moshiProvider.get()
    val okHttpClient: OkHttpClient get() = graph.okHttpClientProvider.get()
    val api: AppApi get() = graph.appApiProvider.get()
}
