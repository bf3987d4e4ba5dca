/* Stand-in for the OpenVPN engine (com.bratevex.openvpn.core, after ics-openvpn): the tunnel is a device
 * and is not rebuilt here. See OpenVPNService for what "connecting" means. */
package com.bratevex.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED, LEVEL_VPNPAUSED, LEVEL_CONNECTING_SERVER_REPLIED, LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK, LEVEL_NOTCONNECTED, LEVEL_START, LEVEL_AUTHENTICATION_FAILED, LEVEL_WAITING_FOR_USER_INPUT,
    UNKNOWN_LEVEL
}
