package com.bratevex.master.ui.home

import app.binding.HomeBinding
import app.settings.FlagLoader
import com.bratevex.network.model.Server
import com.flashspeed.pro.R
import kotlinx.coroutines.flow.FlowCollector

/** Shows the server row: "Auto" with its icon until the user picks a server, then its flag and name. */
class ServerIconCollector(private val activity: HomeActivity, private val binding: HomeBinding) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The auto icon and label show whenever the user has made no explicit choice, even if
        // the flow emits a server.
        if (activity.viewModel.vpnManager.selectedServer.value == null) {
            // Both views are set on every emission, so the flag and name of an earlier choice are
            // replaced.
            binding.serverIcon.setImageResource(R.drawable.ic_faster)
            binding.serverName.setText(R.string.auto)
        } else {
            // The value is cast to Server?, so a non-null value of any other type throws
            // ClassCastException.
            FlagLoader.loadFlag(binding.serverIcon, value as Server?)
            // A null server shows an empty name.
            binding.serverName.text = (value as Server?)?.alisaName ?: ""
        }
    }
}
