package com.bratevex.master.common

import com.bratevex.network.model.ConnectConfig
import com.bratevex.network.model.ConnectMode
import com.bratevex.network.model.Port
import com.bratevex.network.model.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// In the sandbox: kotlin.random.Random reads android.os.Build, which outside it fails for every later test.
@RunWith(RobolectricTestRunner::class)
class VpnPresenterTest {
    /**
     * Two ports are flagged false and one true; below, 41194 and 41199 serve as TCP and 41195 as
     * the only UDP port.
     */
    private val server = Server("US-1", "NYC", "US", "United States", "Fast", "127.0.0.1", 20,
        oports = listOf(Port(false, 41194), Port(true, 41195), Port(false, 41199)), osType = 0,
        vpName = null, serverPassWord = null, cryptOPorts = emptyList())

    /**
     * Renders each item as protocol:port/timeout, for example "tcp:41199/5".
     */
    private fun items(modes: List<ConnectMode>) =
        VpnPresenter.connectGroups(server, modes).map { g -> g.items.map { "${if (it.isTcp) "tcp" else "udp"}:${it.serverPort}/${it.connectTimeout}" } }

    @Test
    fun groupsAndItemsFollowTheServedModes() {
        val modes = listOf(
            ConnectMode(listOf(ConnectConfig(41199, 2, 3), ConnectConfig(null, 1, null)), 1),
            ConnectMode(listOf(ConnectConfig(41195, 2, 30)), 2),
        )
        // protocol 2 -> the TCP port asked for, 1 -> a UDP port; timeouts at least 5 s, default 10
        val groups = items(modes)
        // A timeout of 3 is raised to the 5 s minimum; a null timeout becomes 10.
        assertEquals(listOf("tcp:41199/5", "udp:41195/10"), groups[0])
        // the port asked for is not a TCP port: any TCP port
        assertTrue(groups[1].single().matches(Regex("tcp:4119[49]/30")))
        // another protocol takes either kind of port
        val either = (1..40).map { items(listOf(ConnectMode(listOf(ConnectConfig(null, 0, 8)), 1))).single().single() }
        assertEquals(setOf("tcp", "udp"), either.map { it.substringBefore(':') }.toSet())
        // no served modes: one group with one item on any port, default timeout
        assertEquals("10", items(emptyList()).single().single().substringAfter('/'))
    }
}
