package com.bratevex.master.ui.servers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches the server list again in the view model's scope.
 */
fun ServersViewModel.refresh() {
    viewModelScope.launch { vpnManager.fetchVps() }
}
