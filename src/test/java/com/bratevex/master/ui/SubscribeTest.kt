/*
 * Opens Subscribe from Home's proAction with no billing store in the sandbox. The prices then show
 * as ?, and a toast says billing is unavailable. A purchase click ends with a disconnected-service
 * toast, isPremium stays false, and the screen stays open. The entrance reported for this path is
 * HomePage.
 */
package com.bratevex.master.ui

import android.content.Intent
import android.view.View
import app.subscribe.PurchaseClickListener
import com.android.billingclient.api.SkuDetails
import com.bratevex.master.App
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.flashspeed.pro.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Job 11: Subscribe from Home; with no store billing is unavailable and a purchase ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    @Test
    fun subscribeOpensFromHomeAndAPurchaseEndsUnpaidWithTheErrorShown() {
        val app = RuntimeEnvironment.getApplication() as App
        val home = Host.launch(Intent(app, HomeActivity::class.java))
        home.findViewById<View>(R.id.proAction).performClick()
        val subscribe = Host.follow(home, 1_000) as SubscribeActivity
        assertEquals("HomePage", subscribe.getEntrance())
        Host.advance(1_000)
        // Each ? marks a plan whose price never arrived.
        assertTrue(Host.screen(subscribe).contains("Weekly ? | Monthly ? | Yearly ?"))
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast())

        // Builds the week SkuDetails from JSON and calls the listener directly, with null for the
        // clicked view.
        val week = SkuDetails("""{"productId":"20220411","type":"subs","price":"$1.99"}""")
        PurchaseClickListener(subscribe, week).onClick(null)
        Host.advance(1_000)
        assertEquals("Service connection is disconnected.", ShadowToast.getTextOfLatestToast())
        assertFalse(app.repository.isPremium)
        // A failed purchase must not close the screen.
        assertFalse(subscribe.isFinishing)
    }
}
