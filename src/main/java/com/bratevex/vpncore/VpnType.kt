package com.bratevex.vpncore

import com.bratevex.vpncore.base.VPN

/** Names a VPN implementation and makes its instances. */
abstract class VpnType(val name: String) {
  /**
   * VpnStatusService calls this when the next item's type differs from the current VPN's.
   */
  abstract fun create(): VPN
}
