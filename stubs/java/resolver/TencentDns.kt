package resolver

import android.content.Context
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * Stand-in for the Tencent HTTPDNS SDK resolver: its HTTPDNS service cannot be reached from here, so
 * every lookup fails as it does when that service is unreachable, and MyDns moves on.
 */
class TencentDns(context: Context) : Dns {
    override fun lookup(hostname: String): List<java.net.InetAddress> =
        throw UnknownHostException("Tencent HTTPDNS service not reachable for $hostname")
}
