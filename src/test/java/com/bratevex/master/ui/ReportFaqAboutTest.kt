/*
 * Drives three screens through the full App. Report shows the selected server's country, alias and
 * the client address, and its stars open a mailto intent or the store's web page and set
 * isClickStar. FAQ is reached from Home's drawer, lists five items and expands one on tap. About
 * shows the version. Host.launch and Host.follow hand over the activities, and Host.screen gives
 * the text the assertions match.
 */
package com.bratevex.master.ui

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratevex.master.App
import com.bratevex.master.ui.about.AboutActivity
import com.bratevex.master.ui.faq.FaqActivity
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.report.ReportActivity
import com.flashspeed.pro.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 12 and 13: Report, FAQ, About. */
@RunWith(RobolectricTestRunner::class)
class ReportFaqAboutTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun reportShowsTheServerAndThisMachinesAddressAndTheStarsOpenMailOrTheStore() {
        // the served list replaces the bundled one; the user picks the served JP-1
        val servers = { app.vpnManager.domesticGroups.value.flatMap { it.servers } }
        // JP-1 exists only in the served list, so the selection must wait for it.
        Host.until("the served JP-1") { servers().any { it.alisaName == "JP-1" } }
        app.vpnManager.selectedServer.value = servers().first { it.alisaName == "JP-1" }
        val report = Host.launch(Intent(app, ReportActivity::class.java))
        Host.advance(1_000)
        assertTrue(Host.screen(report).contains("Country: Japan | Server: JP-1 | IP: 127.0.0.1 | Ad"))

        val stars = report.findViewById<ViewGroup>(R.id.starLayout)
        // Child 1 is the second star; it must lead to a mail draft, not to the store.
        stars.getChildAt(1).performClick()
        Host.advance(100)
        val mail = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        // a browser is installed, the store app is not: star 5 opens the store's web page
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        // A resolver is registered for the web intent only, so star 5 can only reach the web page.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        stars.getChildAt(4).performClick()
        // The test advances 2.1 s before reading the started activity, longer than after star 2.
        Host.advance(2_100)
        assertEquals(web.data, shadowOf(report).nextStartedActivity.data)
        assertTrue(app.repository.isClickStar)
    }

    @Test
    fun faqFromHomesDrawerShowsFiveQuestionsAndATapExpandsOne() {
        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        // Empties the started-activity queue, including anything Home started on launch, so
        // Host.follow then finds FAQ.
        generateSequence { shadowOf(home).nextStartedActivity }.toList()
        home.viewBinding.mainView.menuAction.performClick()
        // the drawer slides as frames are drawn; nothing draws in the host, so each frame's scroll is run here
        repeat(20) { Host.advance(50); home.viewBinding.drawerLayout.computeScroll() }
        assertTrue(home.viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
        home.viewBinding.navView.menuHelp.performClick()
        val faq = Host.follow(home) as FaqActivity
        val list = faq.findViewById<RecyclerView>(R.id.faqList)
        assertEquals(5, list.adapter!!.itemCount)
        // Answers start hidden, and a tap on the first row's clickView makes that row's answer
        // visible.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.answer).visibility)
        list.getChildAt(0).findViewById<View>(R.id.clickView).performClick()
        Host.advance(500)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.answer).visibility)
    }

    @Test
    fun aboutShowsTheVersion() {
        assertTrue(Host.screen(Host.launch(Intent(app, AboutActivity::class.java))).contains("Version 1.0.0"))
    }
}
