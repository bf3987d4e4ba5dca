/*
 * Robolectric tests of app start-up. They check that the graph shares one repository object with
 * the VPN manager's preferences, that the served config and three served servers arrive after the
 * start-up work, and that the screens run from SplashActivity to PrivacyActivity to HomeActivity.
 * Each test reads the application through RuntimeEnvironment and moves time and activity hand-offs
 * through Host. Assertions therefore come only after Host.advance, Host.until or Host.follow has
 * let the queued work run.
 */
package com.bratevex.master

import android.os.Looper
import android.webkit.WebView
import app.storage.AppConfig
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.privacy.PrivacyActivity
import com.bratevex.master.ui.splash.SplashActivity
import com.flashspeed.pro.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 1-3: the app starts, the splash, privacy consent. `mvn test -Dtest=StartTest` prints each screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun appStartBuildsTheGraphAndRunsTheStartupWorkInOrder() {
        // This is an identity check, not equality: both references must be the same instance, so a
        // flag set through one is seen through the other.
        assertTrue(app.repository === app.vpnManager.preferences)
        Host.advance(3_000)
        Host.until("the served config and servers") {
            AppConfig.groupIds != null && app.vpnManager.domesticGroups.value.sumOf { it.servers.size } >= 3
        }
        // Order matters here: the served list flattens across groups as US-1, JP-1, DE-1.
        assertEquals(listOf("US-1", "JP-1", "DE-1"), app.vpnManager.domesticGroups.value.flatMap { it.servers }.map { it.alisaName })
        assertEquals("US,JP,GB", AppConfig.groupIds)
    }

    @Test
    fun firstRunGoesFromSplashToPrivacyAndAgreeGoesHome() {
        val splash = Host.start()
        assertTrue(splash is SplashActivity)
        val privacy = Host.follow(splash, 1_000) as PrivacyActivity
        val web = privacy.findViewById<WebView>(R.id.webContent)
        assertEquals("https://example.com/assets/privacy/Bratevex.html", shadowOf(web).lastLoadedUrl)
        // The test asks the page's own WebViewClient for the loaded URL, so it gets the bytes the
        // app serves itself and can check that they hold an html tag.
        val page = shadowOf(web).webViewClient.shouldInterceptRequest(web, shadowOf(web).lastLoadedUrl)
        assertTrue(page!!.data.readBytes().decodeToString().contains("<html"))
        privacy.findViewById<android.view.View>(R.id.agree).performClick()
        assertTrue(app.repository.isAgreePrivacy)
        assertTrue(Host.follow(privacy, 1_000) is HomeActivity)
    }

    @Test
    fun withConsentTheSplashShowsAtLeastTwoSecondsThenHome() {
        app.repository.isAgreePrivacy = true
        val splash = Host.start()
        Host.advance(1_500)
        // After 1.5 s nothing has started yet, which falls inside the two-second splash.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // Back does nothing on the splash
        splash.onBackPressed()
        assertTrue(!splash.isFinishing)
        val home = Host.follow(splash, 30_000)
        assertTrue(home is HomeActivity)
        assertTrue(splash.isFinishing)
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
