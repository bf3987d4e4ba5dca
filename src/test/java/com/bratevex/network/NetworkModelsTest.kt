/*
 * Checks two response parsers from the app's network code. The first test reads a server-list JSON
 * with the app's own Moshi, built by Host's lazy component graph, into free and VIP servers with
 * ports, then writes it back. The second test has CertConverter turn a certificate body into an
 * OpenVPN config plus a username.
 */
package com.bratevex.network

import com.bratevex.network.converter.CertConverter
import com.bratevex.network.model.Port
import com.bratevex.network.model.VpsModel
import host.Host
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkModelsTest {
    private val moshi = Host.moshi

    @Test
    fun serverListParsesIntoFreeAndVipServersWithPorts() {
        // Includes port entries that are not valid, a null, and a field the model lacks, to check
        // parsing still succeeds.
        val json = """{"vpSerList":[{"remoteAlias":"US 1","city_code":"NYC","countryAbbr":"us",
            "couServers":"United States","serverGroup":"America","serverIp":"127.0.0.1","loadSer":30,
            "otports":"tcp:994, x, udp:7a,udp:744","vpWorth":1,"server_name":null,"ownerPwd":"p",
            "portsCrpt":null,"unknown":[1]}],
            "paySerLists":[{"remoteAlias":"JP 1","city_code":"TYO","countryAbbr":"jp","couServers":"Japan",
            "serverGroup":"Asia","serverIp":"127.0.0.1","loadSer":5,"vpWorth":2}]}"""
        val model = moshi.adapter(VpsModel::class.java).fromJson(json)!!
        val free = model.servers.single()
        assertEquals("US 1", free.alisaName)
        // From "tcp:994, x, udp:7a,udp:744", the "x" and "udp:7a" entries are dropped and the
        // spaces are ignored, leaving tcp 994 and udp 744; the first Port argument is false for
        // tcp and true for udp.
        assertEquals(listOf(Port(false, 994), Port(true, 744)), free.oports)
        // No value for tports yields an empty list rather than null.
        assertEquals(emptyList<Port>(), free.tports)
        assertEquals("Japan", model.proServers.single().countryName)
        // A VIP server with no "otports" gets an empty list.
        assertEquals(emptyList<Port>(), model.proServers.single().oports)
        // written back in the same wire format
        assertTrue(moshi.adapter(VpsModel::class.java).toJson(model).contains("\"otports\":\"tcp:994,udp:744\""))
    }

    @Test
    fun certBodyBecomesOpenVpnConfig() {
        // The body is a JSON string literal with quotes and a \n escape; the config must contain a
        // real newline between CA and LINE, so the converter unquotes and unescapes it.
        val body = "\"<ca>CA\\nLINE</ca><cert>CERT</cert><key>KEY</key><static_key>SK</static_key><username>u</username>\""
        val cert = CertConverter().convert(body.toResponseBody(null))!!
        val config = cert.config!!
        assertTrue(config.startsWith("client"))
        // Each block's content goes on its own lines between its tags, and the static key comes
        // out as a tls-auth block.
        assertTrue(config.contains("<ca>\nCA\nLINE\n</ca>\n<cert>\nCERT\n</cert>\n<key>\nKEY\n</key>\n<tls-auth>"))
        assertTrue(config.endsWith("SK\n</tls-auth>"))
        // The username is read from its tag and kept apart from the config.
        assertEquals("u", cert.username)
        // without the static key there is no OpenVPN config
        assertNull(CertConverter().convert("<ca>A</ca><cert>B</cert><key>C</key>".toResponseBody(null))!!.config)
    }
}
