package com.bratevex.vpncore

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.bratevex.vpncore.base.VPN
import com.bratevex.vpncore.impl.DefaultNotificationFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import vpnstatus.VpnStateHolder

/**
 * The foreground service that runs the VPN: it holds the items still to try (reconnectInfo) while
 * pendingReconnect is set, and the VPN's changeState calls reconnect() on each failed attempt.
 */
class VpnStatusService : Service() {
  inner class LocalBinder : Binder() {
    val service: VpnStatusService
      get() = this@VpnStatusService
  }

  class ReconnectInfo(val entries: ArrayDeque<Pair<VpnType, ConnectItem>>)

  val handler = Handler(Looper.getMainLooper())
  lateinit var notificationManager: NotificationManager
  private val scope = MainScope()
  var vpn: VPN? = null
  @Volatile
  var pendingReconnect = false
  @Volatile
  var reconnectInfo: ReconnectInfo? = null
  /**
   * The item whose result is not yet recorded; null when none is open.
   */
  private var attempt: Pair<VpnType, ConnectItem>? = null

  /** Heard before every other state listener, so the attempt a state ends is recorded before anyone reads the recorder. */
  private val attemptRecorder = VPN.StateListener { state ->
    when (state) {
      VPN.VPNState.CONNECTED -> record(true)
      VPN.VPNState.CONNECT_FAIL -> record(false)
      else -> {}
    }
  }

  override fun onCreate() {
    super.onCreate()
    // Index 0 is what puts the recorder ahead of listeners that were added earlier.
    VpnStateHolder.stateListeners.add(0, attemptRecorder)
    notificationManager = getSystemService(NotificationManager::class.java)
    if (Build.VERSION.SDK_INT >= 26)
      notificationManager.createNotificationChannel(
        NotificationChannel(DefaultNotificationFactory.CHANNEL, "VPN", NotificationManager.IMPORTANCE_LOW))
  }

  override fun onBind(intent: Intent): IBinder = LocalBinder()

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    startForeground(SERVICE_ID, notification(VpnStateHolder.currentState))
    // The system does not restart the service after killing it.
    return START_NOT_STICKY
  }

  private fun notification(state: VPN.VPNState) = DefaultNotificationFactory.build(
    this, state, VpnStateHolder.rxBytesTotal, VpnStateHolder.txBytesTotal, VpnStateHolder.rxBytes, VpnStateHolder.txBytes)

  fun connect(groups: List<ConnectGroup>) {
    // Flattens groups in order into type and item pairs; for example, A{a1, a2} and B{b1} give a1,
    // a2, b1, each with its group's type.
    reconnectInfo = ReconnectInfo(ArrayDeque(groups.flatMap { g -> g.items.map { g.type to it } }))
    pendingReconnect = true
    reconnect()
  }

  /** Tries the next item; an attempt still open failed. */
  fun reconnect() {
    // Stops when the queue is empty or disconnect has cleared it.
    val next = reconnectInfo?.entries?.removeFirstOrNull() ?: return
    scope.launch {
      // The attempt still open is recorded as a failure before it is replaced; with none open,
      // nothing is added.
      record(false)
      var v = vpn
      // A VPN is reused only for the same type; otherwise the old one is detached before the new
      // one starts.
      if (v == null || v.type != next.first) {
        v?.onDetach()
        v = next.first.create()
        v.start(this@VpnStatusService)
        vpn = v
      }
      // Set before connect so the recorder credits the resulting state to this item.
      attempt = next
      v.setConnections(listOf(next.second))
      v.connect()
    }
  }

  suspend fun disconnect() {
    pendingReconnect = false
    reconnectInfo = null
    // an attempt stopped by the user is no result of the next server's connect
    attempt = null
    vpn?.disconnect()
  }

  private fun record(success: Boolean) {
    attempt?.let { (type, item) ->
      ConnectionRecorder.connectionInfos.add(ConnectionRecorder.Record(type.name, item.serverPort, item.isTcp, success))
    }
    // Cleared after recording, so each attempt is recorded at most once.
    attempt = null
  }

  /** Runs on the main thread for each state the VPN publishes. */
  fun updateState(state: VPN.VPNState) {
    if (state.isDisconnected())
      // Removing the notification as well leaves none showing once the VPN is inactive.
      stopForeground(STOP_FOREGROUND_REMOVE)
    else
      startForeground(SERVICE_ID, notification(state))
  }

  override fun onDestroy() {
    VpnStateHolder.stateListeners.remove(attemptRecorder)
    // onDetach suspends, so it runs in the scope instead of inline.
    scope.launch { vpn?.onDetach() }
    super.onDestroy()
  }

  companion object {
    const val SERVICE_ID = 876
  }
}
