package resolver

import android.content.Context
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * Stand-in for the Aliyun HTTPDNS SDK resolver: its HTTPDNS service cannot be reached from here, so
 * every lookup fails as it does when that service is unreachable, and MyDns moves on.
 */
class AliyunDns(context: Context) : Dns {
    override fun lookup(hostname: String): List<java.net.InetAddress> =
        throw UnknownHostException("Aliyun HTTPDNS service not reachable for $hostname")
}
