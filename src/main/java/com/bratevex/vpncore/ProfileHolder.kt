package com.bratevex.vpncore

import com.bratevex.openvpn.core.VpnProfile

/** The OpenVPN profile (from the bundled cert config) that every connect uses. */
object ProfileHolder {
  @JvmStatic
  var profile: VpnProfile? = null
}
