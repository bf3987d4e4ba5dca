package com.bratevex.master.common

import aa.ProfileHolder
import a6.AppApi
import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import c6.Port
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.network.model.Server
import com.bratevex.openvpn.OpenVpn
import com.bratevex.vpncore.base.VPN
import com.flashspeed.pro.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import g6.ConnectionStatus
import g6.VpnStateHolder
import app.storage.AppConfig
import app.storage.AppScope
import app.storage.AvoidDialogListener
import app.storage.CacheStore
import app.storage.ConnectModes
import app.storage.NoTimeDialogListener
import h6.ServerRepository
import j6.ConnectGroup
import j6.ConnectItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlin.random.Random
import pa.DialogBuilder
import yg.Logger

class VpnPresenter(
    val vpnManager: VpnManager,
    billingManager: BillingManager,
    val coinManager: CoinManager,
    val vpnInstance: ServerRepository,
    val preferences: CacheStore,
    val api: AppApi,
    context: Context
) {
    var freeTimeJob: Job? = null
    var currentServer: Server? = null
    var connectedAtMillis: Long? = null

    init {
        AppScope.launch {
            VpnStateHolder.state.collect {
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
                        vpnManager.reportConnectResult(server)
                    }
                }
                if (it == VPN.VPNState.CONNECTED) {
                    Firebase.analytics.logEvent("Vpnconnect_success", null)
                } else if (it == VPN.VPNState.CONNECT_FAIL) {
                    Firebase.analytics.logEvent("Vpnconnect_fail", null)
                }
            }
        }
        val stateListener = VpnStatusListener(this)
        ConnectionStatus.listeners.add(stateListener)
        // Replays the last known status so the new listener starts in sync without waiting for the
        // next change.
        stateListener.updateState(
            ConnectionStatus.lastState,
            ConnectionStatus.lastMessage,
            ConnectionStatus.lastResId,
            ConnectionStatus.lastLevel
        )
    }

    private fun startFreeTimeJob() {
        AppScope.launch {
            val server = vpnManager.selectedServer.first()
            // Free time is only spent when a premium server is used without premium status.
            if (server?.isPremium == true && !preferences.isPremium2()) {
                preferences.lastConnectedTime = System.currentTimeMillis()
                // Uses up one unit of free time per second until it runs out, then disconnects.
                freeTimeJob = launch {
                    while (true) {
                        if (!isActive) return@launch
                        withContext(Dispatchers.IO) { Thread.sleep(1000L) }
                        val model = coinManager.update {
                            val value = it.value
                            value.copy(freeTime = value.freeTime - 1)
                        }
                        // The loop stops once the balance reaches zero or below, then the
                        // connection is dropped.
                        if (model.freeTime <= 0) break
                    }
                    Logger.log("\u65f6\u95f4\u4e0d\u591f\u4e86\uff0c\u65ad\u5f00\u8fde\u63a5")
                    disconnect()
                }
            }
        }
    }

    suspend fun whenStateAt(predicate: (VPN.VPNState) -> Boolean) {
        VpnStateHolder.state.first { predicate(it) }
    }

    suspend fun disconnect(){
        vpnInstance.disconnect()
    }

    fun isConnected(): Boolean {
        return vpnInstance.isConnected()
    }

    fun isConnecting(): Boolean {
        val it = vpnInstance.currentState()
        return it == VPN.VPNState.CONNECTING
    }

    suspend fun connect(activity: FragmentActivity, server: Server){
        // Set before connecting so state changes from this attempt report against this server.
        currentServer = server
        yield()
        val profile = ProfileHolder.profile
        if (profile != null) {
            val username = server.username
            profile.mUsername = username
            profile.mPassword = server.password
            // Blank or null usernames use authentication type 0, and any other username uses 5.
            profile.mAuthenticationType = if (username.isNullOrBlank()) 0 else 5
        }
        // An empty customPorts list counts as absent and falls back to the server's ports.
        val allPorts = server.customPorts?.takeIf { p -> p.isNotEmpty() } ?: server.ports
        val byTcp = allPorts.groupBy({ it.isTcp }, { it })
        val modes = AppConfig.connectModes.takeIf { it.isNotEmpty() } ?: ConnectModes.default
        val activeMode = modes.map { mode ->
            val items = if (mode.configs.isEmpty()) {
                // A mode with no configs yields a single item on a random port with the default
                // timeout. With no ports at all, the null is filtered out and the group is empty.
                listOf(allPorts.randomOrNull()?.let { toConnectItem(server, it, CONNECT_TIMEOUT_SEC) })
            } else {
                mode.configs.map { cfg ->
                    // Protocol 2 takes the TCP ports, 1 the others; anything else picks at random.
                    val useTcp = when (cfg.protocol) {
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
        vpnInstance.connectGroups(activity, activeMode)
    }

    suspend fun connect(activity: FragmentActivity) {
        val server = vpnManager.selectedServer.first()
        // Returning here until ipInfo has completed means the await below does not wait on the IP
        // lookup.
        if (server == null || !vpnManager.ipInfo.isCompleted) {
            Toast.makeText(activity, R.string.server_is_fetching, Toast.LENGTH_SHORT).show()
            return
        }
        // This blocks connecting to a premium server when the user lacks premium status and has no
        // free time left.
        if (server.isPremium && !preferences.isPremium2() && coinManager.coins.value.freeTime <= 0) {
            DialogBuilder(activity).apply {
                setTitle(R.string.tip)
                setMessage(R.string.no_enough_time_tip)
                setPositiveButton(R.string.ok, NoTimeDialogListener(activity, this@VpnPresenter))
                show()
            }
            return
        }
        val ipInfo = vpnManager.ipInfo.await()?.country
        // The country code is compared case-insensitively. The dialog cannot be dismissed without
        // pressing its button.
        if (ipInfo != null && ipInfo.equals("CN", true)) {
            DialogBuilder(activity).apply {
                params.cancelable = false
                setTitle(R.string.tip)
                setMessage(R.string.dialog_avoid_msg)
                setPositiveButton(R.string.ok, AvoidDialogListener)
                show()
            }
            return
        }
        connect(activity, server)
    }

    fun toConnectItem(server: Server, p: Port, timeoutSec: Int): ConnectItem = ConnectItem(
        server.id, server.host, p.port.toString(), p.isTcp, timeoutSec
    )

    private companion object {
        /** Default timeout of a connect item, and the lower bound applied to configured timeouts. */
        const val CONNECT_TIMEOUT_SEC = 10
        // Lower bound for configured timeouts in connect().
        const val CONNECT_TIMEOUT_SEC_MIN = 5
    }

}
