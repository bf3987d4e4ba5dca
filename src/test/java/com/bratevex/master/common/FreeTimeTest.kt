/*
 * Connects from Home on the best overseas server with three seconds of free time. The test then
 * watches the coin state's freeTime fall to zero while the VPN state goes from CONNECTED to
 * NOT_CONNECTED. After that, a further tap must only show the no-time dialog. The coin state is
 * read on each access through the application component's coin manager provider.
 */
package com.bratevex.master.common

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.ApplicationComponent
import com.bratevex.master.App
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.vpncore.base.VPN.VPNState
import com.flashspeed.pro.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import vpnstatus.VpnStateHolder

/** Job 10: free time on a VIP server without premium, through Home and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FreeTimeTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val coins get() = (app.generatedComponent() as ApplicationComponent).coinManagerProvider.get().coinState

    @Test
    fun freeTimeFallsEachSecondOnAVipServerAndNoneLeftRefusesToConnect() {
        val vpn = app.vpnManager
        // Selecting before the best overseas server is known would set the selection to null.
        Host.until("the VIP servers") { vpn.bestOverseasServer.value != null && vpn.getIp.isCompleted }
        vpn.selectedServer.value = vpn.bestOverseasServer.value
        coins.value = coins.value.copy(freeTime = 3)
        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        // A null prepare result makes VpnService.prepare report the permission as already granted,
        // so the tap connects without a permission round-trip.
        ShadowVpnService.setPrepareResult(null)
        val button = home.viewBinding.mainView.vpnButton
        button.performClick()
        Host.until("CONNECTED") { VpnStateHolder.currentState == VPNState.CONNECTED }

        // each change of the free time, with when it was seen
        val seen = mutableListOf(coins.value.freeTime to System.nanoTime())
        Host.until("NOT_CONNECTED") {
            // Only changes are recorded, each with its nanoTime, so one tick per second gives the
            // list 3, 2, 1, 0.
            if (coins.value.freeTime != seen.last().first) seen += coins.value.freeTime to System.nanoTime()
            VpnStateHolder.currentState == VPNState.NOT_CONNECTED
        }
        assertEquals(listOf(3, 2, 1, 0), seen.map { it.first })
        // These are the gaps in ms between consecutive changes. The first gap is dropped because
        // it runs from the reading taken right after CONNECTED, not from a tick. For example, a
        // first tick 400 ms later would fail the 500 ms bound.
        seen.zipWithNext { a, b -> (b.second - a.second) / 1_000_000 }.drop(1)
            .forEach { assertTrue("$it ms between seconds", it in 500..2500) }

        // none left: the "no time" dialog, and no connection
        button.performClick()
        // Gives the dialog time to show before it is read.
        Host.advance(1_000)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.no_enough_time_tip), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(VPNState.NOT_CONNECTED, VpnStateHolder.currentState)
    }
}
