/*
 * Checks which events HomeViewModel emits for a run of VPN states. The view model gets a
 * VpnManager, a CoinManager and a BillingManager that all share one store made by Host.store under
 * "home". Its events flow is collected into a list before any state is fed in, and then each state
 * goes through onStateChanged in turn. The collection is cancelled before the list is compared
 * with the expected events.
 */
package com.bratevex.master.ui.home

import android.app.Application
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.home.HomeViewModel.Event.GoReport
import com.bratevex.master.ui.home.HomeViewModel.Event.GoReportAndAd
import com.bratevex.master.ui.home.HomeViewModel.Event.ShowAd
import com.bratevex.vpncore.base.VPN.VPNState.CONNECTED
import com.bratevex.vpncore.base.VPN.VPNState.CONNECTING
import com.bratevex.vpncore.base.VPN.VPNState.CONNECT_FAIL
import com.bratevex.vpncore.base.VPN.VPNState.DISCONNECTING
import com.bratevex.vpncore.base.VPN.VPNState.NOT_CONNECTED
import host.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    @Test
    fun eventsFollowTheState() {
        val app = RuntimeEnvironment.getApplication()
        val store = Host.store("home")
        val vm = HomeViewModel(VpnManager(app, Host.api, store, Host.moshi, Host.okHttpClient), CoinManager(store), BillingManager(app, store))
        val events = mutableListOf<HomeViewModel.Event>()
        // Dispatchers.Unconfined runs the new coroutine at once on this thread until its first
        // suspension, so the collector is subscribed before the first onStateChanged call below.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { vm.events.collect { events += it } }
        // a failed attempt reports nothing; the disconnect after a connection is reported once
        listOf(CONNECTING, CONNECT_FAIL, NOT_CONNECTED, CONNECTING, CONNECTED, DISCONNECTING, NOT_CONNECTED, NOT_CONNECTED)
            .forEach(vm::onStateChanged)
        // Stops the collecting job, which would otherwise outlive the test, before the list is
        // read.
        job.cancel()
        // Comparing the whole list checks count and order together, so an extra event from the
        // failed attempt or from the repeated NOT_CONNECTED would fail the assertion: eight states
        // must yield exactly these four events.
        assertEquals(listOf(ShowAd, ShowAd, GoReport, GoReportAndAd), events)
    }
}
