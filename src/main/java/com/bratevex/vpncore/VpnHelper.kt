package com.bratevex.vpncore

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bratevex.vpncore.base.VPN
import com.bratevex.vpncore.util.ServiceBindHolder
import vpnstatus.VpnStateHolder

/** The app's entry to the VPN: binds VpnStatusService and has it try the connect groups. */
class VpnHelper(val context: Context) {
  private val holder = ServiceBindHolder<VpnStatusService>(context, { (it as VpnStatusService.LocalBinder).service })

  /** Tries each group's items in turn until one connects; the state shows in VpnStateHolder. */
  suspend fun connectGroups(activity: Activity, groups: List<ConnectGroup>) {
    holder.bind(Intent(context, VpnStatusService::class.java))
    // The !! throws NullPointerException if the holder has no service after bind.
    holder.service!!.connect(groups)
  }

  suspend fun disconnect() {
    // Does nothing when no service is bound.
    holder.service?.disconnect()
  }

  /**
   * Reads the shared VpnStateHolder rather than the service, so it needs no bind.
   */
  fun isConnected() = currentState() == VPN.VPNState.CONNECTED

  fun currentState(): VPN.VPNState = VpnStateHolder.currentState
}
