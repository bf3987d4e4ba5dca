/*
 * Implements the VPN interface by driving OpenVPNService through a bound service and listening to
 * VpnStatus state and byte-count callbacks. start has to run first: it stores the
 * VpnStatusService, registers both listeners and binds, and later calls dereference service with
 * !!. updateState maps OpenVPN status levels to VPNState, and changeState then filters them
 * against the service's pending reconnect before publishing them to VpnStateHolder and posting a
 * ServiceStateTask. Byte counts refresh the foreground notification and the traffic figures in
 * VpnStateHolder. ProfileHolder.profile is shared state that connect and setConnections read and
 * modify.
 */
package com.bratevex.openvpn

import android.content.Intent
import android.os.RemoteException
import com.bratevex.openvpn.core.Connection
import com.bratevex.openvpn.core.ConnectionStatus
import com.bratevex.openvpn.core.IOpenVPNServiceInternal
import com.bratevex.openvpn.core.OpenVPNService
import com.bratevex.openvpn.core.ProfileStore
import com.bratevex.openvpn.core.VpnStatus
import com.bratevex.vpncore.ConnectItem
import com.bratevex.vpncore.ProfileHolder
import com.bratevex.vpncore.VpnStatusService
import com.bratevex.vpncore.VpnType
import com.bratevex.vpncore.base.VPN
import com.bratevex.vpncore.base.VPN.VPNState
import com.bratevex.vpncore.impl.DefaultNotificationFactory
import com.bratevex.vpncore.util.ServiceBindHolder
import vpnstatus.ServiceStateTask
import vpnstatus.VpnStateHolder

class OpenVpn : VPN, VpnStatus.ByteCountListener, VpnStatus.StateListener {
  /**
   * Undoes start: it unbinds, clears service so that changeState stops publishing, and unregisters
   * both VpnStatus listeners.
   */
  override suspend fun onDetach() {
    serviceHolder.unBind()
    service = null
    VpnStatus.removeByteCountListener(this)
    VpnStatus.removeStateListener(this)
  }

  /**
   * Does nothing while already active. With no profile it reports CONNECT_FAIL. Otherwise it
   * stores the profile in ProfileStore under its UUID and starts OpenVPNService with the profile's
   * start intent.
   */
  override suspend fun connect() {
    if (!isActive) {
      if (ProfileHolder.profile == null)
        changeState(VPNState.CONNECT_FAIL)
      else {
        // saves the profile to the store
        val store = ProfileStore.get(service!!.applicationContext)
        store.profiles[ProfileHolder.profile!!.uuid.toString()] = ProfileHolder.profile!!
        store.load(service!!.applicationContext)
        store.save(service!!.applicationContext, ProfileHolder.profile)

        val profile = ProfileHolder.profile!!
        service!!.apply {
          startService(profile.buildStartIntent(service!!))
        }
      }
    }
  }

  /**
   * Replaces the profile's connection array with one Connection per item, in order, and changes
   * nothing when there is no profile. The name comes from the first item, so an empty list clears
   * every connection but keeps the old name.
   */
  override fun setConnections(connections: List<ConnectItem>) {
    ProfileHolder.profile?.let { profile ->
      profile.mConnections = Array(connections.size) { idx ->
        val conn = connections[idx]
        Connection().apply {
          mServerName = conn.serverName
          mServerPort = conn.serverPort
          mUseUdp = conn.useUdp
          mConnectTimeout = conn.connectTimeout
        }
      }
      if (connections.isNotEmpty())
        profile.mName = connections[0].name
    }
  }

  /**
   * Binds first if needed, because stopVpn goes through the bound interface. The state moves to
   * DISCONNECTING before stopVpn is called, and a RemoteException is only printed.
   */
  override suspend fun disconnect() {
    if (!isActive)
      return
    if (!serviceHolder.isBound())
      bindVpnService()
    try {
      changeState(VPNState.DISCONNECTING)
      serviceHolder.service!!.stopVpn(true)
    } catch (e: RemoteException) {
      e.printStackTrace()
    }
  }

  /**
   * A null state, as before any change, counts as inactive.
   */
  override val isActive: Boolean
    get() = state?.isActive() ?: false
  override val type: VpnType
    get() = OpenVpn

  override fun onProfileDeleted(uuid: String) {
  }

  /**
   * Unknown, waiting-for-input, no-network and paused levels map to null and leave the state
   * unchanged. A level matching the current state is dropped, so changeState only receives
   * transitions.
   */
  override fun updateState(state: String, logmessage: String, localizedResId: Int, level: ConnectionStatus, Intent: Intent?) {
    val newState = when (level) {
      ConnectionStatus.LEVEL_CONNECTED -> VPNState.CONNECTED
      ConnectionStatus.UNKNOWN_LEVEL,
      ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT,
      ConnectionStatus.LEVEL_NONETWORK, ConnectionStatus.LEVEL_VPNPAUSED -> null
      ConnectionStatus.LEVEL_START,
      ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED,
      ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET -> VPNState.CONNECTING
      ConnectionStatus.LEVEL_NOTCONNECTED -> VPNState.NOT_CONNECTED
      ConnectionStatus.LEVEL_AUTHENTICATION_FAILED -> VPNState.CONNECT_FAIL
    }
    newState?.let {
      if (this.state != it) {
        // a drop from CONNECTING to NOT_CONNECTED is reported as CONNECT_FAIL
        changeState(if (this.state == VPNState.CONNECTING && it == VPNState.NOT_CONNECTED)
          VPNState.CONNECT_FAIL
          else it
        )
      }

    }
  }

  /**
   * This is the last state passed to changeState, and it is set even when the reconnect filter
   * keeps it from being published.
   */
  var state: VPNState? = null
  /**
   * While the service has a pending reconnect, CONNECT_FAIL calls reconnect() if reconnectInfo
   * still has entries and publishes nothing; otherwise it clears the flag and publishes the
   * failure. NOT_CONNECTED is swallowed, and CONNECTED clears the flag. Without a service the
   * state is only stored.
   */
  fun changeState(newState: VPNState) {
    state = newState
    service?.also { it.apply {
      if (pendingReconnect) {
        if (newState == VPNState.CONNECT_FAIL) {
          // see if we can reconnect
          if (reconnectInfo?.entries?.isNotEmpty() == true) {
            reconnect()
            return
          } else
            this@apply.pendingReconnect = false
        } else if (newState == VPNState.NOT_CONNECTED) {
          // NOT_CONNECTED is ignored while a reconnect is pending
          return
        } else if (newState == VPNState.CONNECTED) {
          this@apply.pendingReconnect = false
        }
      }

      // Only states that get past the reconnect filtering reach the holder and the posted
      // ServiceStateTask.
      VpnStateHolder.setState(newState)

      handler.post(ServiceStateTask(this@apply, newState))
    }
    }
  }

  override suspend fun start(service: VpnStatusService) {
    this.service = service
    VpnStatus.addByteCountListener(this)
    VpnStatus.addStateListener(this)
    bindVpnService()
  }

  /**
   * Creates a new ServiceBindHolder on each call, wrapping the binder as IOpenVPNServiceInternal,
   * and binds with a START_SERVICE intent. Because serviceHolder is lateinit, disconnect and
   * onDetach need this to have run first.
   */
  suspend fun bindVpnService() {
    service!!.apply {
      val intent = Intent(this, OpenVPNService::class.java)
      intent.action = OpenVPNService.START_SERVICE
      serviceHolder = ServiceBindHolder(this, {
        IOpenVPNServiceInternal.Stub.asInterface(it)
      })
      serviceHolder.bind(intent)
    }
  }

  var service : VpnStatusService? = null
  lateinit var serviceHolder: ServiceBindHolder<IOpenVPNServiceInternal>

  /**
   * Totals and per-interval diffs rebuild the notification under SERVICE_ID using VpnStateHolder's
   * current state. They are then stored in VpnStateHolder and passed to each traffic listener.
   */
  override fun onByteCountUpdate(inBytes: Long, outBytes: Long, inByteDiff: Long, outByteDiff: Long) {
    service!!.apply {
      val notification = DefaultNotificationFactory.build(this, VpnStateHolder.currentState, inBytes, outBytes, inByteDiff, outByteDiff)
      notificationManager.notify(VpnStatusService.SERVICE_ID, notification)

      VpnStateHolder.rxBytesTotal = inBytes
      VpnStateHolder.txBytesTotal = outBytes
      VpnStateHolder.rxBytes = inByteDiff
      VpnStateHolder.txBytes = outByteDiff

      VpnStateHolder.trafficListeners.forEach { it.onTrafficUpdate(inBytes, outBytes, inByteDiff, outByteDiff) }
    }
  }

  /**
   * The companion is the "openvpn" VpnType, so type returns it and create makes new instances.
   */
  companion object : VpnType("openvpn") {
    const val TYPE = "openvpn"

    override fun create(): VPN = OpenVpn()
  }
}
