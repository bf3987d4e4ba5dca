package com.bratevex.network.model

/** One VPN port of a server, as "tcp:994" or "udp:744" in the server list. */
data class Port(val isUdp: Boolean, val port: Int) {
    /**
     * Derived from isUdp, so a port is always exactly one of TCP or UDP.
     */
    val isTcp: Boolean get() = !isUdp
}
