package com.bratevex.master.ui.servers

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Starts the presenter's disconnect in the activity's lifecycle scope.
 */
fun ServersActivity.disconnectVpn() {
    lifecycleScope.launch { vpnPresenter.disconnect() }
}
