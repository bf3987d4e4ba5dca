/*
 * Tracks the VPN connection state for the home screen and turns its transitions into one-shot UI
 * events. The view model registers itself with VpnStateHolder on creation, replays the current
 * state and unregisters in onCleared. Each change moves currentState into previousState and may
 * emit an Event, while the server, coin and purchase flows are passed through unchanged from their
 * managers.
 */
package com.bratevex.master.ui.home

import androidx.lifecycle.ViewModel
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.network.model.CoinModel
import com.bratevex.network.model.Server
import com.bratevex.vpncore.base.VPN
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vpnstatus.VpnStateHolder

class HomeViewModel(val vpnManager: VpnManager, coinManager: CoinManager, val billingManager: BillingManager) : ViewModel(), VPN.StateListener {
    // Set once connected, so that the following disconnect is reported exactly once
    internal var wasConnected: Boolean = false

    /**
     * Holds the state that was current before the latest change; both start at the holder's
     * current state.
     */
    internal val previousState: MutableStateFlow<VPN.VPNState> = MutableStateFlow(VpnStateHolder.currentState)

    internal val currentState: MutableStateFlow<VPN.VPNState> = MutableStateFlow(VpnStateHolder.currentState)

    /**
     * With no replay and one extra buffer slot, tryEmit never suspends; events sent while nobody
     * collects are dropped, and an event sent while the slot is still full makes tryEmit return
     * false and is lost.
     */
    internal val events: MutableSharedFlow<Event> = MutableSharedFlow(extraBufferCapacity = 1)

    internal val selectedServer: Flow<Server?> = vpnManager.currentVps

    internal val coinModel: MutableStateFlow<CoinModel> = coinManager.coinState

    internal val isPro: StateFlow<Boolean> = billingManager.hasPurchases

    init {
        // Registering before the replay means later changes arrive through the same onStateChanged
        // path.
        VpnStateHolder.stateListeners.add(this)
        // Replays the current state so the flows and events match it before any change arrives.
        onStateChanged(VpnStateHolder.currentState)
    }

    override fun onCleared() {
        // Removing the listener stops the holder from calling back into a cleared view model.
        VpnStateHolder.stateListeners.remove(this)
    }

    /**
     * For example, CONNECTED followed by NOT_CONNECTED emits GoReport and then GoReportAndAd,
     * while NOT_CONNECTED with no earlier CONNECTED emits nothing; any other state emits nothing
     * but still shifts both flows.
     */
    override fun onStateChanged(state: VPN.VPNState) {
        // This must come before currentState is written, otherwise previousState would end up
        // holding the new state.
        previousState.value = currentState.value
        currentState.value = state
        when {
            currentState.value == VPN.VPNState.CONNECTING -> {
                events.tryEmit(Event.ShowAd)
            }
            currentState.value == VPN.VPNState.CONNECTED -> {
                wasConnected = true
                events.tryEmit(Event.GoReport)
            }
            currentState.value == VPN.VPNState.NOT_CONNECTED && wasConnected -> {
                wasConnected = false
                events.tryEmit(Event.GoReportAndAd)
            }
        }
    }

    enum class Event {
        GoReportAndAd, GoReport, ShowAd
    }
}
