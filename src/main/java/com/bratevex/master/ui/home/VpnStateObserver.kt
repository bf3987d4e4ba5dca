package com.bratevex.master.ui.home

import com.bratevex.vpncore.base.VPN
import app.binding.HomeBinding

/**
 * Chạy khi trạng thái VPN thay đổi.
 */
class VpnStateObserver(
    private val activity: HomeActivity,
    private val binding: HomeBinding,
) {

    /**
     * Leaves how the state is shown on screen entirely to the activity.
     */
    suspend operator fun invoke(state: VPN.VPNState) {
        activity.applyVpnState(binding, state)
    }
}
