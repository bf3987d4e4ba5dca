package com.bratevex.master.ui.home

import analytics.Analytics
import android.view.View
import app.AppContext
import kotlinx.coroutines.channels.ActorScope
import logging.AppLogger

// Handles the queued clicks on the VPN button one after another.
private suspend fun ActorScope<View>.handleVpnButtonClicks(activity: HomeActivity)
{
	// Clicks are taken from the channel one at a time, so a new click waits until the previous
	// connect or disconnect flow returns.
	for (view in channel) {


		Analytics.tracker(AppContext.context).logEvent("Vpnbutton_click", null)
		if (activity.vpnPresenter.isConnected() == true) {

			// A failure in the dialog or disconnect is logged and the loop keeps serving later
			// clicks.
			try {
				if (activity.showDisconnectDialog()) {
					Analytics.tracker(AppContext.context).logEvent("Vpnconnect_cancel", null)
					activity.vpnPresenter.disconnect()
				}
			} catch (e: Exception) {
				AppLogger.logger.error(e)
			}
		} else {
			activity.vpnPresenter.connectWithChecks(activity)
		}
	}

}
