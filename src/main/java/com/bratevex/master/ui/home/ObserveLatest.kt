package com.bratevex.master.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.binding.HomeBinding
import com.bratevex.vpncore.base.VPN
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Launches in the owner's lifecycleScope, so collection is cancelled when the owner is destroyed;
 * each VPN state is shown through VpnStateObserver.
 */
internal fun HomeActivity.observeLatest(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<VPN.VPNState>,
    activity: HomeActivity,
    binding: HomeBinding,
) {
    owner.lifecycleScope.launch {
        // Collects only while the owner's lifecycle is at least in minState.
        owner.lifecycle.whenStateAtLeast(minState) {
            // collectLatest cancels an unfinished block when a new value arrives, so only the
            // newest emission's update runs to completion.
            flow.collectLatest { state ->
                VpnStateObserver(activity, binding)(state)
            }
        }
    }
}
