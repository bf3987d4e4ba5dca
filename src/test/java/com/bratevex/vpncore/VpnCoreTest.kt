/*
 * Exercises VPN state handling at two levels. The first test feeds OpenVpn.updateState connection
 * levels and checks how they map onto VpnStateHolder's state, including the CONNECTING that a
 * pending reconnect keeps. The second test connects for real over loopback through VpnHelper, with
 * ShadowServiceHost running the services. There, the first item's port is closed and the second's
 * is listening, and the test checks the recorded attempts, the received-byte total with its
 * notification, and the full state sequence through disconnect. Shared process-wide state is reset
 * by Host.newProcess and restored in finally.
 */
package com.bratevex.vpncore

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.startup.Initializer
import com.bratevex.master.startup.VpnInitializes
import com.bratevex.openvpn.OpenVpn
import com.bratevex.openvpn.core.ConfigParser
import com.bratevex.openvpn.core.ConnectionStatus
import com.bratevex.vpncore.base.VPN.StateListener
import com.bratevex.vpncore.base.VPN.VPNState
import com.flashspeed.pro.R
import host.Host
import host.ShadowServiceHost
import java.io.StringReader
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpnstatus.VpnStateHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowServiceHost::class])
class VpnCoreTest {
  /**
   * Idles the main looper, checks the condition, and sleeps 20 ms, up to 500 times, then fails.
   */
  private fun until(what: String, done: () -> Boolean) {
    repeat(500) {
      shadowOf(Looper.getMainLooper()).idle()
      if (done()) return
      Thread.sleep(20)
    }
    fail("timed out waiting for $what")
  }

  /**
   * Only the level matters to these checks; the other arguments are empty, zero or null.
   */
  private fun OpenVpn.level(level: ConnectionStatus) = updateState("", "", 0, level, null)

  @Test
  fun updateStateMapsLevelsAndPendingReconnectHidesTheGap() {
    // A created service instance, so OpenVpn reports its states through it.
    val service = Robolectric.buildService(VpnStatusService::class.java).create().get()
    val vpn = OpenVpn().also { it.service = service }
    vpn.level(ConnectionStatus.LEVEL_START)
    // A pause after start still shows as CONNECTING.
    vpn.level(ConnectionStatus.LEVEL_VPNPAUSED)
    assertEquals(VPNState.CONNECTING, VpnStateHolder.currentState)
    vpn.level(ConnectionStatus.LEVEL_NOTCONNECTED)
    // Not connected after a start, with no connection made, is reported as a failed connect.
    assertEquals(VPNState.CONNECT_FAIL, VpnStateHolder.currentState)

    vpn.level(ConnectionStatus.LEVEL_START)
    service.pendingReconnect = true
    // One queued entry, so exactly one gap can be covered.
    service.reconnectInfo = VpnStatusService.ReconnectInfo(ArrayDeque(listOf(OpenVpn to ConnectItem("1", "127.0.0.1", "1", true, 5))))
    vpn.level(ConnectionStatus.LEVEL_NOTCONNECTED)
    // With pendingReconnect set and an entry queued, not connected does not count as a failure:
    // the state stays CONNECTING.
    assertEquals(VPNState.CONNECTING, VpnStateHolder.currentState)
    // The covered gap used up the queued entry.
    assertTrue(service.reconnectInfo!!.entries.isEmpty())
    vpn.level(ConnectionStatus.LEVEL_START)
    vpn.level(ConnectionStatus.LEVEL_NOTCONNECTED)
    // With the queue empty, the next failure is reported as CONNECT_FAIL.
    assertEquals(VPNState.CONNECT_FAIL, VpnStateHolder.currentState)
  }

  @Test
  fun closedPortFailsAndTheNextItemConnects() {
    val app = RuntimeEnvironment.getApplication()
    // Typed as Initializer<Unit>, so create is called through the startup interface.
    val initializer: Initializer<Unit> = VpnInitializes()
    initializer.create(app)
    // A minimal client profile is parsed from a two-line config and kept in ProfileHolder for the
    // connections below.
    ProfileHolder.profile = ConfigParser().run { parseConfig(StringReader("client\nremote 127.0.0.1 1194 tcp\n")); convertProfile() }
    val loopback = InetAddress.getByName("127.0.0.1")
    // Binds an ephemeral port and closes the socket at once, so nothing listens on that port
    // afterwards.
    val closedPort = ServerSocket(0, 1, loopback).use { it.localPort }
    val server = ServerSocket(0, 1, loopback)
    // Items are tried in list order: the closed port first, then the listening one.
    val items = listOf(closedPort, server.localPort).map { ConnectItem("1", "127.0.0.1", "$it", true, 5) }
    val states = mutableListOf<VPNState>()
    val listener = StateListener { states += it }
    // the process-wide holder still has the listeners of earlier tests' apps (their port reports clear the records)
    Host.newProcess()
    // Registered after newProcess, which removes every listener except the forwarder.
    VpnStateHolder.stateListeners.add(listener)
    val helper = VpnHelper(app)
    try {
      val activity = Robolectric.buildActivity(Activity::class.java).get()
      // Runs on the main looper, so it makes progress only while until idles it.
      MainScope().launch { helper.connectGroups(activity, listOf(ConnectGroup(OpenVpn, items))) }
      until("CONNECTED") { VpnStateHolder.currentState == VPNState.CONNECTED }
      // Accepts the connection and sends exactly 100 bytes, which should show up as rxBytesTotal
      // == 100.
      server.accept().getOutputStream().write(ByteArray(100))
      val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
      until("the byte count notification") {
        VpnStateHolder.rxBytesTotal == 100L && notifications.getNotification(VpnStatusService.SERVICE_ID)?.smallIcon?.resId == R.drawable.ic_baseline_vpn_key_24
      }
      // attempts of earlier tests' apps may still land in the process-wide recorder: only this test's ports count
      val ports = setOf("$closedPort", "${server.localPort}")
      // The closed port is recorded as a failure and then the open port as a success, in that
      // order.
      assertEquals(listOf("$closedPort" to false, "${server.localPort}" to true), ConnectionRecorder.connectionInfos.filter { it.port in ports }.map { it.port to it.isSuccess })

      MainScope().launch { helper.disconnect() }
      until("NOT_CONNECTED") { VpnStateHolder.currentState == VPNState.NOT_CONNECTED }
      // Runs any listener callbacks still posted after the state changed.
      shadowOf(Looper.getMainLooper()).idle()
      // dropWhile skips whatever came before this connect began; between CONNECTING and CONNECTED
      // no failure appears, so the failed first item is not reported as a state.
      assertEquals(listOf(VPNState.CONNECTING, VPNState.CONNECTED, VPNState.DISCONNECTING, VPNState.NOT_CONNECTED),
        states.dropWhile { it != VPNState.CONNECTING })
    } finally {
      // Removed so the listener does not outlive this test in the process-wide holder.
      VpnStateHolder.stateListeners.remove(listener)
      server.close()
    }
  }
}
