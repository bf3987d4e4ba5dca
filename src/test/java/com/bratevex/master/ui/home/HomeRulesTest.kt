/*
 * Plain JUnit checks, with no Robolectric runner, of two rules Home uses. HomeActivity.statusText
 * maps each of five VPN states to its status string. countdownText formats seconds as zero-padded
 * hours, minutes and seconds.
 */
package com.bratevex.master.ui.home

import com.bratevex.vpncore.base.VPN.VPNState
import com.flashspeed.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeRulesTest {
    @Test
    fun stateText() {
        assertEquals(
            listOf(R.string.vpn_status_info_idle, R.string.vpn_status_info_connecting, R.string.vpn_status_info_connected,
                R.string.vpn_status_info_disconnecting, R.string.vpn_status_info_fail),
            listOf(VPNState.NOT_CONNECTED, VPNState.CONNECTING, VPNState.CONNECTED, VPNState.DISCONNECTING, VPNState.CONNECT_FAIL)
                .map { HomeActivity.statusText(it) })
    }

    @Test
    fun countdownFormat() {
        // 3725 s is 1 h 2 min 5 s, and 90000 s shows as 25 hours, so the hours do not wrap at 24.
        assertEquals("01:02:05", countdownText(3725))
        assertEquals("25:00:00", countdownText(90000))
        assertEquals("00:00:00", countdownText(0))
    }
}
