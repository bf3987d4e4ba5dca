package com.bratevex.master.ui.servers

/**
 * Suspends until the presenter's disconnect returns; call it from a coroutine.
 */
internal suspend inline fun ServersActivity.disconnectVpn() = vpnPresenter.disconnect()
