/*
 * Restarts the VPN. If it is connected, it disconnects and waits at most 10 seconds for a
 * disconnected state, then connects again with checks.
 */
package com.bratevex.master.ui.home

import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal suspend fun HomeActivity.reconnectVpn()
{
	if (vpnPresenter.isConnected())
	{
		viewModel.wasConnected = false
		vpnPresenter.disconnect()
		viewModel.wasConnected = false
		// Waits up to 10 seconds for the disconnect to finish.
		withTimeoutOrNull(10.seconds) {
			vpnPresenter.whenStateAt { state -> state.isDisconnected() }
		}
	}
	// This runs even when the wait timed out.
	vpnPresenter.connectWithChecks(this)
}
