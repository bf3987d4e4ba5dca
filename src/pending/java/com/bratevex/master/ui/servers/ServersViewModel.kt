package com.bratevex.master.ui.servers

import androidx.lifecycle.ViewModel
import com.bratevex.master.manager.VpnManager

class ServersViewModel(val vpnManager: VpnManager) : ViewModel() {

    /**
     * Each property exposes the manager's own object, so the screen sees the manager's state
     * directly.
     */
    val isConnected = vpnManager.loading
    val servers = vpnManager.primaryGroups
    val recommendedServers = vpnManager.secondaryGroups
    val selectedServer = vpnManager.primaryServer
    val fastestServer = vpnManager.secondaryServer
    val currentServer = vpnManager.selectedServer
}
