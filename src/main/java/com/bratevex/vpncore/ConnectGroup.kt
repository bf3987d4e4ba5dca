package com.bratevex.vpncore

/** Items tried in order with the group's VPN type. */
class ConnectGroup(val type: VpnType, val items: List<ConnectItem>)

/** One server port to try; connectTimeout is in seconds. */
class ConnectItem(val name: String, val serverName: String, val serverPort: String, val isTcp: Boolean, val connectTimeout: Int) {
  /**
   * Always the opposite of isTcp, so each item uses exactly one transport.
   */
  val useUdp: Boolean
    get() = !isTcp
}
