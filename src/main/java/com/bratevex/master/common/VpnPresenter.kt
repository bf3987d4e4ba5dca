package com.bratevex.master.common

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import api.AppApi
import app.logging.AppLogger
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.network.model.ConnectMode
import com.bratevex.network.model.Port
import com.bratevex.network.model.Server
import com.bratevex.openvpn.OpenVpn
import com.bratevex.openvpn.core.VpnStatus
import com.bratevex.vpncore.ConnectGroup
import com.bratevex.vpncore.ConnectItem
import com.bratevex.vpncore.ProfileHolder
import com.bratevex.vpncore.VpnHelper
import com.bratevex.vpncore.base.VPN
import com.flashspeed.pro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.storage.AppConfig
import app.storage.AppScope
import app.storage.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlin.random.Random
import vpnstatus.VpnStateBus
import vpnstatus.VpnStateHolder

class VpnPresenter(
    val vpnManager: VpnManager,
    billingManager: BillingManager,
    val coinManager: CoinManager,
    val vpnInstance: VpnHelper,
    val preferences: CacheStore,
    val api: AppApi,
    context: Context
) {
    var freeTimeJob: Job? = null
    var currentServer: Server? = null
    var connectedAtMillis: Long? = null

    /** The VPN state as the screens show it. */
    val vpnState: StateFlow<VPN.VPNState> = VpnStateBus.stateFlow

    init {
        AppScope.launch {
            vpnState.collect {
                if (it == VPN.VPNState.CONNECTED) {
                    connectedAtMillis = SystemClock.elapsedRealtime()
                    // Any running countdown is cancelled before a new one starts, so repeated
                    // CONNECTED states never drain free time twice per second.
                    freeTimeJob?.cancel()
                    freeTimeJob = null
                    startFreeTimeJob()
                } else {
                    // Leaving CONNECTED for any state stops the countdown, so free time is only
                    // spent while connected.
                    freeTimeJob?.cancel()
                    freeTimeJob = null
                }
                // The result is reported only when connect() has set a server; states that arrive
                // earlier report nothing.
                if (it == VPN.VPNState.CONNECTED || it == VPN.VPNState.CONNECT_FAIL) {
                    currentServer?.let { server ->
                        vpnManager.uploadVpsStatus(server)
                    }
                }
                if (it == VPN.VPNState.CONNECTED) {
                    Firebase.analytics.logEvent("Vpnconnect_success", null)
                } else if (it == VPN.VPNState.CONNECT_FAIL) {
                    Firebase.analytics.logEvent("Vpnconnect_fail", null)
                }
            }
        }
        // The engine replays its last known status to a new listener, so it starts in sync
        // without waiting for the next change.
        VpnStatus.addStateListener(VpnStatusListener())
        // Ends the session once the configured connection time limit has passed.
        VpnStateHolder.trafficListeners.add(VpnTimeoutListener(this))
    }

    private fun startFreeTimeJob() {
        // Kept as freeTimeJob from the start, so leaving CONNECTED cancels it even before the
        // server is read.
        freeTimeJob = AppScope.launch {
            val server = vpnManager.currentVps.first()
            // Free time is only spent when a premium server is used without premium status.
            if (server?.isProServer == true && !preferences.isPremium) {
                preferences.lastConnectedTime = System.currentTimeMillis()
                // Uses up one unit of free time per second until it runs out, then disconnects.
                while (true) {
                    if (!isActive) return@launch
                    withContext(Dispatchers.IO) { Thread.sleep(1000L) }
                    val model = coinManager.updateCoinInfo {
                        val value = it.value
                        value.copy(freeTime = value.freeTime - 1)
                    }
                    // The loop stops once the balance reaches zero or below, then the
                    // connection is dropped.
                    if (model.freeTime <= 0) break
                }
                AppLogger.log("\u65f6\u95f4\u4e0d\u591f\u4e86\uff0c\u65ad\u5f00\u8fde\u63a5")
                disconnect()
            }
        }
    }

    suspend fun whenStateAt(predicate: (VPN.VPNState) -> Boolean) {
        vpnState.first { predicate(it) }
    }

    suspend fun disconnect(){
        vpnInstance.disconnect()
    }

    fun isConnected(): Boolean {
        return vpnInstance.isConnected()
    }

    fun isConnecting(): Boolean {
        return vpnInstance.currentState() == VPN.VPNState.CONNECTING
    }

    suspend fun connect(activity: FragmentActivity, server: Server){
        // Set before connecting so state changes from this attempt report against this server.
        currentServer = server
        yield()
        val profile = ProfileHolder.profile
        if (profile != null) {
            val username = server.vpName
            profile.mUsername = username
            profile.mPassword = server.serverPassWord
            // Blank or null usernames use authentication type 0, and any other username uses 5.
            profile.mAuthenticationType = if (username.isNullOrBlank()) 0 else 5
        }
        vpnInstance.connectGroups(activity, connectGroups(server, AppConfig.connectModes))
    }

    /**
     * Asks for the VPN permission through launcher, whose result connects; when it is already
     * granted, connects at once.
     */
    suspend fun prepareVPN(activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>) {
        val intent = VpnService.prepare(activity)
        if (intent != null) launcher.launch(intent) else connectWithChecks(activity)
    }

    suspend fun connectWithChecks(activity: FragmentActivity) {
        val server = vpnManager.currentVps.first()
        // Returning here until the IP lookup has completed means the await below does not wait on
        // it.
        if (server == null || !vpnManager.getIp.isCompleted) {
            Toast.makeText(activity, R.string.server_is_fetching, Toast.LENGTH_SHORT).show()
            return
        }
        // This blocks connecting to a premium server when the user lacks premium status and has no
        // free time left.
        if (server.isProServer && !preferences.isPremium && coinManager.coinState.value.freeTime <= 0) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.tip)
                .setMessage(R.string.no_enough_time_tip)
                .setPositiveButton(R.string.ok, null)
                .show()
            return
        }
        val country = vpnManager.getIp.await()?.country
        // The country code is compared case-insensitively. The dialog cannot be dismissed without
        // pressing its button.
        if (country != null && country.equals("CN", true)) {
            MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.dialog_avoid_msg)
                .setPositiveButton(R.string.ok, null)
                .show()
            return
        }
        connect(activity, server)
    }

    internal companion object {
        /** Default timeout of a connect item, and the lower bound applied to configured timeouts. */
        const val CONNECT_TIMEOUT_SEC = 10
        // Lower bound for configured timeouts in connect().
        const val CONNECT_TIMEOUT_SEC_MIN = 5

        /** One group per connect mode (a single mode with no configs when none is served), in order. */
        fun connectGroups(server: Server, connectModes: List<ConnectMode>): List<ConnectGroup> {
            // An empty cryptOPorts list counts as absent and falls back to the server's ports.
            val allPorts = server.cryptOPorts?.takeIf { p -> p.isNotEmpty() } ?: server.oports
            val byTcp = allPorts.groupBy({ it.isTcp }, { it })
            val modes = connectModes.takeIf { it.isNotEmpty() } ?: listOf(ConnectMode(mode = 0))
            return modes.map { mode ->
                val items = if (mode.connectConfigs.isEmpty()) {
                    // A mode with no configs yields a single item on a random port with the default
                    // timeout. With no ports at all, the null is filtered out and the group is empty.
                    listOf(allPorts.randomOrNull()?.let { toConnectItem(server, it, CONNECT_TIMEOUT_SEC) })
                } else {
                    mode.connectConfigs.map { cfg ->
                        // Protocol 2 takes the TCP ports, 1 the others; anything else picks at random.
                        val useTcp = when (cfg.type) {
                            2 -> true
                            1 -> false
                            else -> Random.nextBoolean()
                        }
                        // The timeout is never below CONNECT_TIMEOUT_SEC_MIN; a missing, zero or
                        // negative configured value falls back to CONNECT_TIMEOUT_SEC. For example, 3
                        // becomes 5, null or 0 becomes 10, and 30 stays 30.
                        val timeout = maxOf(
                            CONNECT_TIMEOUT_SEC_MIN,
                            cfg.timeout?.takeIf { it > 0 } ?: CONNECT_TIMEOUT_SEC
                        )
                        val pool = if (useTcp) byTcp[true] else byTcp[false]
                        // An exact port match is preferred and any port from the pool is the fallback.
                        // An empty or absent pool gives null, so that config adds no item.
                        val picked = pool?.takeIf { it.isNotEmpty() }?.let { p ->
                            p.firstOrNull { it.port == cfg.port } ?: p.randomOrNull()
                        }
                        picked?.let { toConnectItem(server, it, timeout) }
                    }
                }
                ConnectGroup(OpenVpn, items.filterNotNull())
            }
        }

        fun toConnectItem(server: Server, port: Port, timeoutSec: Int): ConnectItem = ConnectItem(
            server.alisaName, server.host, port.port.toString(), port.isTcp, timeoutSec
        )
    }
}
