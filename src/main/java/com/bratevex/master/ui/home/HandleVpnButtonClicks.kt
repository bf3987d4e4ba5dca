package com.bratevex.master.ui.home

import android.view.View
import app.logging.AppLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.channels.ActorScope

// Handles the queued clicks on the VPN button one after another.
internal suspend fun ActorScope<View>.handleVpnButtonClicks(activity: HomeActivity)
{
	// Clicks are taken from the channel one at a time, so a new click waits until the previous
	// connect or disconnect flow returns.
	for (view in channel) {


		Firebase.analytics.logEvent("Vpnbutton_click", null)
		if (activity.vpnPresenter.isConnected() == true) {

			// A failure in the dialog or disconnect is logged and the loop keeps serving later
			// clicks.
			try {
				if (activity.showDisconnectDialog()) {
					Firebase.analytics.logEvent("Vpnconnect_cancel", null)
					activity.vpnPresenter.disconnect()
				}
			} catch (e: Exception) {
				AppLogger.error(e)
			}
		} else if (activity.vpnPresenter.vpnState.value.isDisconnected()) {
			// Only a disconnected or failed VPN starts a connection, through the permission
			// prepare; clicks while connecting or disconnecting are ignored.
			activity.vpnPresenter.prepareVPN(activity, activity.vpnResultLauncher)
		}
	}

}
