/*
 * Exercises VpnManager against Host's server under a plain Application. fetchVps replaces the
 * bundled server with served free and VIP groups, pings them and picks a best of each. getIp and
 * uploadVpsStatus report the client address and the recorded ports. pickBestServer chooses among
 * servers near the lowest ping, narrowed by AppConfig.groupIds when any server matches. Managers
 * built with the same store id read the same saved model, and that is what the down-server case
 * relies on.
 */
package com.bratevex.master.manager

import app.storage.AppConfig
import com.bratevex.network.model.Server
import com.bratevex.openvpn.OpenVpn
import com.bratevex.vpncore.ConnectionRecorder
import host.Host
import kotlinx.coroutines.runBlocking
import model.ServerGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VpnManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each manager gets the named store, so a second manager with the same id sees what the first
     * one saved.
     */
    private fun newManager(storeId: String): VpnManager {
        return VpnManager(context, Host.api, Host.store(storeId), Host.moshi, Host.okHttpClient)
    }

    /**
     * Brings the server back after every test, so a test that fails while it is down does not
     * leave it down.
     */
    @After
    fun up() = Host.server.setDown(false)

    @Test
    fun fetchGroupsFreeAndVipServersPicksTheBestAndSavesTheModel() {
        AppConfig.groupIds = null
        val manager = newManager("fetch")
        // Before fetchVps, only the bundled US-0 is there.
        assertEquals(listOf("US-0"), manager.domesticGroups.value.flatMap { it.servers }.map { it.alisaName })
        runBlocking { manager.fetchVps() }
        assertEquals(listOf("Fast", "Stable"), manager.domesticGroups.value.map { it.groupName })
        assertEquals(listOf("US-1", "JP-1", "DE-1"), manager.domesticGroups.value.flatMap { it.servers }.map { it.alisaName })
        assertTrue(manager.overseasGroups.value.flatMap { it.servers }.all { it.isProServer })
        assertTrue(manager.pingResults["127.0.0.1"]!! < 999)
        assertTrue(manager.bestDomesticServer.value!!.alisaName in listOf("US-1", "JP-1", "DE-1"))
        assertTrue(manager.bestOverseasServer.value!!.isProServer)

        // the server is down: a new manager starts from the saved model and keeps it
        Host.server.setDown(true)
        val again = newManager("fetch")
        runBlocking { again.fetchVps() }
        // Three servers are back even though the fetch failed; they come from the model the first
        // manager saved under fetch.
        assertEquals(3, again.domesticGroups.value.sumOf { it.servers.size })
    }

    @Test
    fun ipLookupAndPortReport() {
        val manager = newManager("report")
        val ip = runBlocking { manager.getIp.await() }!!
        assertEquals("127.0.0.1", ip.ip)
        // Two recorded attempts, on ports 41199 and 41195. The report must name both, and the
        // recorder must be empty afterwards.
        ConnectionRecorder.connectionInfos.add(ConnectionRecorder.Record(OpenVpn.TYPE, "41199", true, false))
        ConnectionRecorder.connectionInfos.add(ConnectionRecorder.Record(OpenVpn.TYPE, "41195", false, true))
        // Counts the earlier uploads, so the wait is for a new one.
        val before = Host.server.uploads("api/vps/status").size
        manager.uploadVpsStatus(manager.domesticGroups.value[0].servers[0])
        Host.until("the port report") { Host.server.uploads("api/vps/status").size > before }
        val report = Host.server.uploads("api/vps/status").last()
        assertTrue(report, report.contains("\"clientIp\":\"127.0.0.1\""))
        assertTrue(report, report.contains("41199") && report.contains("41195"))
        assertTrue(ConnectionRecorder.connectionInfos.isEmpty())
    }

    @Test
    fun bestServerIsWithinAQuarterOfTheLowestPingAndTheGroupFilterFallsBack() {
        val manager = newManager("pick")
        fun server(name: String, country: String) = Server(name, "c", country, country, "g", name, 0, osType = 0, vpName = null, serverPassWord = null, cryptOPorts = null)
        val groups = listOf(ServerGroup("g", listOf(server("a", "US"), server("b", "JP"), server("c", "DE"))))
        manager.pingResults.putAll(mapOf("a" to 40, "b" to 50, "c" to 51))
        AppConfig.groupIds = null
        // Pings are 40, 50 and 51, and with no filter only a or b may be picked: 40 plus a quarter
        // is 50, so b is inside the margin and c at 51 is outside it.
        repeat(20) { assertTrue(manager.pickBestServer(groups)!!.host in listOf("a", "b")) }
        AppConfig.groupIds = "DE,GB"
        // Only DE matches c, so the filter picks c even though its ping is the worst; GB matches
        // nothing.
        assertEquals("c", manager.pickBestServer(groups)!!.host)
        AppConfig.groupIds = "GB"
        // When the filter matches no server, the pick falls back to the unfiltered rule.
        repeat(20) { assertTrue(manager.pickBestServer(groups)!!.host in listOf("a", "b")) }
        // nobody answered the ping: any server
        AppConfig.groupIds = null
        manager.pingResults.clear()
        // With no ping results, 200 picks must reach all three servers, so any of them can be
        // chosen.
        assertEquals(setOf("a", "b", "c"), (1..200).map { manager.pickBestServer(groups)!!.host }.toSet())
    }
}
