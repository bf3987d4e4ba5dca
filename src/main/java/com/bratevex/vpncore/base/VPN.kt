/*
 * Sets the contract for a VPN implementation. It is started with and detached from a
 * VpnStatusService, given the ConnectItems to try, and then connected or disconnected. States and
 * traffic go out through the listener types.
 */
package com.bratevex.vpncore.base

import com.bratevex.vpncore.ConnectItem
import com.bratevex.vpncore.VpnStatusService
import com.bratevex.vpncore.VpnType

/** A VPN implementation that VpnStatusService drives; its state reaches readers through vpnstatus.VpnStateHolder. */
interface VPN {
  val isActive: Boolean
  val type: VpnType

  suspend fun start(service: VpnStatusService)
  suspend fun onDetach()
  suspend fun connect()
  suspend fun disconnect()
  fun setConnections(connections: List<ConnectItem>)
  fun onProfileDeleted(uuid: String)

  enum class VPNState {
    NOT_CONNECTED, CONNECTING, CONNECTED, DISCONNECTING, CONNECT_FAIL;

    // CONNECT_FAIL and NOT_CONNECTED both count as disconnected, so VpnStatusService drops its
    // foreground notification on either.
    fun isActive() = this == CONNECTING || this == CONNECTED || this == DISCONNECTING
    fun isDisconnected() = !isActive()
  }

  fun interface StateListener {
    fun onStateChanged(state: VPNState)
  }

  fun interface TrafficListener {
    fun onTrafficUpdate(inBytes: Long, outBytes: Long, inByteDiff: Long, outByteDiff: Long)
  }
}
