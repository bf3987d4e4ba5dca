/*
 * Resolves hostnames for OkHttp by trying the system resolver, then Tencent, then Aliyun, then
 * Google DNS over HTTPS, and returns the first non-empty answer. Each attempt goes through
 * requestDns, which logs it, records analytics events and turns any exception into an empty list.
 * Because of that, one failing resolver only moves the lookup on to the next. When all four come
 * back empty, only the host of BuildConfig.BASE_URL still gets an answer, which is a fixed
 * address; any other hostname gets an empty list.
 */
package com.bratevex.network.dns

import android.content.Context
import android.os.Bundle

import com.bratevex.network.BuildConfig

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.io.File
import java.net.InetAddress
import java.net.URL

import okhttp3.Cache
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

import resolver.AliyunDns
import resolver.TencentDns

import timber.log.Timber

class MyDns(context: Context) : Dns {

    val googleDns: Dns
    val aliyunDns: Dns
    val tencentDns: Dns

    val logger: Timber.Tree

    init {
        // The bootstrap client caches DoH responses on disk under the app cache directory, capped
        // at 10 * 1024 * 1024 = 10,485,760 bytes.
        val cache = Cache(File(context.cacheDir, "okhttpcache"), 10L * 1024 * 1024)
        val bootstrapClient = OkHttpClient.Builder().cache(cache).build()

        val url = "https://dns.google/dns-query".toHttpUrl()

        //google dns
        val bootstrapAddresses = listOf(
            InetAddress.getByName("8.8.4.4"),
            InetAddress.getByName("8.8.8.8"))

        // Bootstrap addresses let the client reach dns.google without first resolving that
        // hostname; includeIPv6 also asks for IPv6 records.
        val dnsOverHttps = with(DnsOverHttps.Builder().client(bootstrapClient)) {
            this.url(url)
            bootstrapDnsHosts(bootstrapAddresses)
            includeIPv6(true)
            build()
        }

        googleDns = dnsOverHttps

        aliyunDns = AliyunDns(context)
        tencentDns = TencentDns(context)

        logger = Timber.tag("MyDns")
    }

    override fun lookup(hostname: String): List<InetAddress> {

        val finishIp = "203.0.113.10"

        var result = requestDns("SYSTEM", hostname, Dns.SYSTEM::lookup)
        if (result.isNotEmpty()) {
            return result
        }

        result = requestDns("TENCENT", hostname, tencentDns::lookup)
        if (result.isNotEmpty()) {
            return result
        }

        result = requestDns("ALIYUN", hostname, aliyunDns::lookup)
        if (result.isNotEmpty()) {
            return result
        }

        result = requestDns("GOOGLE", hostname, googleDns::lookup)
        if (result.isNotEmpty()) {
            return result
        }

        // 所有 DNS 都查不到時，API 網域改用固定 IP
        if (hostname == URL(BuildConfig.BASE_URL).host) {
            // InetAddress.getByName parses an IP literal directly, so this step makes no network
            // lookup.
            result = listOf<String>(finishIp).map { ip: String -> InetAddress.getByName(ip) }
            logger.d("use finish local dns, hostname = $hostname, , result = $result")
            Firebase.analytics.logEvent("DNS_USE_FINISH_IP", Bundle().apply {
                putString("host", hostname)/*設定host*/
            })
            return result
        }
        return emptyList()
    }

    /**
     * Analytics event names are built from tag: "TENCENT" gives TENCENT_DNS_REQUEST, then
     * TENCENT_DNS_SUCCESS or TENCENT_DNS_FAIL. The success event is logged even when the lookup
     * returns an empty list.
     */
    fun requestDns(tag: String, hostname: String, lookup: (hostname: String) -> List<InetAddress>): List<InetAddress> {
        var result: List<InetAddress> = emptyList()
        try {
            logger.d("start request ${tag} dns, hostname = $hostname")
            Firebase.analytics.logEvent("${tag}_DNS_REQUEST", Bundle().apply {
                putString("host", hostname)/*設定host*/
            })
            result = lookup(hostname)
            logger.d("request ${tag} dns successful, hostname = $hostname, result = $result")
            Firebase.analytics.logEvent("${tag}_DNS_SUCCESS", Bundle().apply {
                putString("host", hostname)/*設定host*/
            })
        } catch (e: Exception) {
            logger.e("request ${tag} dns fail, hostname = $hostname")
            Firebase.analytics.logEvent("${tag}_DNS_FAIL", Bundle().apply {
                // An exception without a message is reported as an empty string.
                putString("message",
                    e.message.orEmpty()/*設定message*/
                )
                putString("host", hostname/*設定host*/)
            })
            result = emptyList()
        }
        return result
    }
}
