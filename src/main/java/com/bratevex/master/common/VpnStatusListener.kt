package com.bratevex.master.common

import android.content.Intent
import app.logging.AppLogger
import com.bratevex.openvpn.core.ConnectionStatus
import com.bratevex.openvpn.core.VpnStatus

/** The engine's state listener VpnPresenter adds: logs each engine state. */
class VpnStatusListener : VpnStatus.StateListener {
    override fun updateState(state: String, logmessage: String, localizedResId: Int, level: ConnectionStatus, Intent: Intent?) {
        // Only logs. The intent and localizedResId are not read.
        AppLogger.log("vpn status $level $state $logmessage")
    }
}
