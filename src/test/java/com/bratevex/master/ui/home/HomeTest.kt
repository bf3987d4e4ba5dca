/*
 * Drives Home's VPN button through a whole connect cycle against Host's server. With no best
 * server a tap gives a fetching toast, and a CN address gives the avoid dialog. A granted
 * permission connects to DE-1 and opens Report, and a confirmed second tap disconnects. A server
 * whose only port fails ends in CONNECT_FAIL, and stopping Home while connecting disconnects.
 * After each connect attempt the test reads the uploaded port report, whose serverInfo gives the
 * alias and each port's result. VpnManager fields are swapped and put back within the test.
 */
package com.bratevex.master.ui.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.bratevex.master.App
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.report.ReportActivity
import com.bratevex.network.model.Port
import com.bratevex.vpncore.base.VPN.VPNState
import com.flashspeed.pro.R
import host.Host
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import vpnstatus.VpnStateHolder

/** Jobs 4 and 5 as the user does them on Home, with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Each tap is followed by 200 ms, so the click's posted work runs before the next check.
     */
    private fun tap(home: HomeActivity) {
        home.viewBinding.mainView.vpnButton.performClick()
        Host.advance(200)
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Waits for the next port report, then gives its server alias and each port with its result (0 connected, 1 failed). */
    private fun nextReport(before: Int): Pair<String, List<Pair<Int, Int>>> {
        Host.until("the port report") { reports() > before }
        // Reads the report at index before, the first one after the count was taken, so a later
        // upload is never mistaken for it.
        val info = JSONObject(Host.server.uploads("api/vps/status")[before]).getJSONObject("serverInfo")
        // point is the port and stateLink its result; for example, {point:41199, stateLink:1}
        // becomes 41199 to 1.
        val ports = info.getJSONArray("noteArrays").let { a -> (0 until a.length()).map { a.getJSONObject(it).run { getInt("point") to getInt("stateLink") } } }
        return info.getString("alias_ser") to ports
    }

    private fun reports() = Host.server.uploads("api/vps/status").size

    /**
     * Drains the queue of started activities into class names, so each call returns only the
     * starts since the last call.
     */
    private fun started(home: HomeActivity) = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun connectDisconnectAndWhatTheScreenShows() {
        val vpn = app.vpnManager
        Host.until("the served servers") { vpn.domesticGroups.value.sumOf { it.servers.size } == 3 && vpn.getIp.isCompleted }
        val home = Host.launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        // Discards whatever Home started on launch.
        started(home)
        val view = home.viewBinding.mainView
        assertEquals("Auto", view.serverName.text.toString())
        val texts = mutableListOf(view.connectInfo.text.toString())
        // Collects every connectInfo text, so the order of the states shown can be checked later.
        view.connectInfo.doAfterTextChanged { texts += it.toString() }

        // the VPN permission is granted until the test asks for the dialog
        ShadowVpnService.setPrepareResult(null)
        val best = vpn.bestDomesticServer.value
        // With no best server the tap can only toast, and the value is restored right after.
        vpn.bestDomesticServer.value = null
        tap(home)
        assertEquals(home.getString(R.string.server_is_fetching), ShadowToast.getTextOfLatestToast())
        vpn.bestDomesticServer.value = best

        val ip = vpn.getIp
        // A completed lookup with country CN makes the tap show the dialog instead of connecting;
        // the real deferred is put back afterwards.
        vpn.getIp = CompletableDeferred(VpnManager.IpInfo("1.0.0.1", "CN"))
        tap(home)
        assertEquals(home.getString(R.string.dialog_avoid_msg), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().dismiss()
        vpn.getIp = ip

        // permission asked, granted: connects to the picked server (its TCP port is the closed one, the next item
        // connects), then Report opens; the port report at CONNECTED holds both attempts
        val served = vpn.domesticGroups.value.flatMap { it.servers }.first { it.alisaName == "DE-1" }
        vpn.selectedServer.value = served
        var before = reports()
        // A non-null prepare result makes the tap ask for permission. It is cleared before the
        // result is delivered, so later prepare calls report the permission as granted.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tap(home)
        ShadowVpnService.setPrepareResult(null)
        // Delivers RESULT_OK for the permission request, which lets the connect go on.
        Host.deliverResult(home, Activity.RESULT_OK, null)
        // 41199 failed with 1 and 41198 connected with 0, and both appear in one report.
        assertEquals("DE-1" to listOf(41199 to 1, 41198 to 0), nextReport(before))
        Host.until("CONNECTED") { VpnStateHolder.currentState == VPNState.CONNECTED && ReportActivity::class.java.name in started(home) }
        // distinct() folds repeats, so the texts must have shown these three in this order.
        assertEquals(listOf("Tap to connect", "Connecting…", "Connected"), texts.distinct())
        assertEquals(View.VISIBLE, view.vpnButtonConnecting.visibility)

        // a second tap asks to confirm, then disconnects; Report follows the ad
        tap(home)
        // The second tap only asks; the positive button confirms the disconnect.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.until("NOT_CONNECTED") { VpnStateHolder.currentState == VPNState.NOT_CONNECTED && ReportActivity::class.java.name in started(home) }
        assertEquals("Tap to connect", view.connectInfo.text.toString())
        assertEquals(View.VISIBLE, view.vpnButtonStatic.visibility)

        // a server whose items all fail: its report holds only its own attempts
        vpn.selectedServer.value = served.copy(alisaName = "Dead", oports = listOf(Port(false, 41199)))
        // Only port 41199 is left, the one that failed for DE-1, so every attempt fails.
        before = reports()
        tap(home)
        val (alias, ports) = nextReport(before)
        assertEquals("Dead", alias)
        // Every entry must be 41199 with result 1, though it may appear more than once.
        assertTrue(ports.toString(), ports.isNotEmpty() && ports.all { it == 41199 to 1 })
        Host.until("CONNECT_FAIL") { VpnStateHolder.currentState == VPNState.CONNECT_FAIL }

        // a picked server whose port never answers: stopping Home while connecting disconnects
        val loopback = InetAddress.getByName("127.0.0.1")
        // A listener with backlog 1 that never accepts.
        val full = ServerSocket(0, 1, loopback)
        // Connects with a 300 ms timeout until one fails, filling the backlog so the app's later
        // connect to this port gets no answer.
        val queued = generateSequence { Socket().takeIf { s -> runCatching { s.connect(full.localSocketAddress, 300) }.isSuccess } }.toList()
        vpn.selectedServer.value = best!!.copy(alisaName = "Picked", oports = listOf(Port(false, full.localPort)))
        // Lets the new selection reach the server name on screen.
        Host.advance(200)
        assertEquals("Picked", view.serverName.text.toString())
        tap(home)
        Host.until("CONNECTING") { VpnStateHolder.currentState == VPNState.CONNECTING }
        // Stops Home through the instrumentation while the connect is still pending.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(home)
        Host.until("NOT_CONNECTED") { VpnStateHolder.currentState == VPNState.NOT_CONNECTED }
        (queued + full).forEach { it.close() }
        vpn.selectedServer.value = null

        home.onBackPressed()
        // Back on Home moves the task to the back rather than finishing it.
        assertTrue(shadowOf(home).isTaskMovedToBack)
    }
}
