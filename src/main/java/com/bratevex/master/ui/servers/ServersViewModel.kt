/*
 * Passes VpnManager state to the servers screen: servers and bestServer read the domestic values,
 * and recommendedServers and fastestServer read the overseas ones.
 */
package com.bratevex.master.ui.servers

import androidx.lifecycle.ViewModel
import com.bratevex.master.manager.VpnManager

class ServersViewModel(val vpnManager: VpnManager) : ViewModel() {

    val isLoading = vpnManager.isLoading
    val servers = vpnManager.domesticGroups
    val recommendedServers = vpnManager.overseasGroups
    val bestServer = vpnManager.bestDomesticServer
    val fastestServer = vpnManager.bestOverseasServer
    val currentServer = vpnManager.selectedServer
}
