package com.bratevex.master.ui.servers

/**
 * Suspends while the manager fetches the server list.
 */
internal suspend inline fun ServersViewModel.refresh() = vpnManager.fetchVps()
