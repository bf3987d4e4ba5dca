/*
 * Keeps the list of VPN servers and picks one to connect to by measured latency, and reports
 * connection results back to the API. The server list comes from the cache or a bundled encrypted
 * asset at construction, and later from the API through fetchVps. handleVpsModel first pings every
 * host through a shell into pingResults, then applyVpsModel sorts, groups and picks the best
 * domestic and overseas servers from those latencies. The state flows expose the results, and
 * currentVps merges them with any manual choice. uploadVpsStatus drains ConnectionRecorder and
 * sends port results together with the device IP, which is looked up once.
 */
package com.bratevex.master.manager

import android.content.Context
import android.os.Bundle
import api.AppApi
import app.storage.AppConfig
import app.logging.AppLogger
import app.storage.AppScope
import app.storage.CacheStore
import com.bratevex.network.model.CertModel
import com.bratevex.network.model.CurrentServer
import com.bratevex.network.model.PortsInfo
import com.bratevex.network.model.Response
import com.bratevex.network.model.Server
import com.bratevex.network.model.VpsModel
import com.bratevex.network.model.newCommonRequest
import com.bratevex.network.model.newVpsStatusRequest
import com.bratevex.openvpn.OpenVpn
import com.bratevex.openvpn.core.ConfigParser
import app.coroutines.internal.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import model.ServerGroup
import shell.CommandResult
import com.bratevex.vpncore.ConnectionRecorder
import com.bratevex.vpncore.ProfileHolder
import vpnstatus.VpnStateHolder
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.minutes

class VpnManager(
    val context: Context,
    val api: AppApi,
    val preferences: CacheStore,
    val moshi: Moshi,
    val okHttpClient: OkHttpClient
) {
    /**
     * Set to true for the duration of fetchVps, covering the request, the ping round and the apply
     * step.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * 国内的VPS列表, 并以服务器的分组名进行分组
     */
    val domesticGroups = MutableStateFlow<List<ServerGroup>>(emptyList())

    /**
     * 海外的VPS列表, 并以服务器的分组名进行分组
     */
    val overseasGroups = MutableStateFlow<List<ServerGroup>>(emptyList())

    /**
     * 国内服务器中，自动选出的延时较低的服务器
     */
    var bestDomesticServer = MutableStateFlow<Server?>(null)

    /**
     * 海外服务器中，自动选出的延时较低的服务器
     */
    var bestOverseasServer = MutableStateFlow<Server?>(null)

    /** 手动选中的服务器，优先于自动选择的服务器 */
    var selectedServer = MutableStateFlow<Server?>(null)

    /**
     * The setting is read only when one of the three flows emits, so changing isOverseas alone
     * does not make this flow emit a new value.
     */
    val currentVps: Flow<Server?> = combine(selectedServer, bestDomesticServer, bestOverseasServer) { selected, domestic, overseas ->
        //未手动选择时，根据设置在海外与国内的服务器之间选择
        selected ?: if (preferences.isOverseas) overseas else domestic
    }

    /**
     * Maps each host to its rounded latency in ms, capped at 1000. The whole map is replaced after
     * each ping round, and getPing reads a missing host as 999.
     */
    val pingResults = HashMap<String, Int>()

    /**
     * Starts as soon as the manager is built, and every later await gets the same cached result.
     * Each getter catches its own errors and returns null, so the loop moves on to the other
     * endpoint.
     */
    var getIp: Deferred<IpInfo?> = AppScope.async {
        //随机顺序尝试两个接口，返回第一个成功的结果
        listOf(::getIp1, ::getIp2).shuffled().forEach { lambda ->
            val returned = lambda()
            if (returned != null) {
                return@async returned
            }
        }
        null
    }

    data class IpInfo(val ip: String, val country: String)

    /**
     * Uses the cached model first and falls back to the bundled asset. pingResults is still empty
     * here, so every host reads as 999 and pickBestServer chooses at random.
     */
    init {
        var vpsModel = preferences.cacheVps
        if (vpsModel == null) {
            CommonUtils.readEncryptedAsset(context, "vps.json")?.let {
                vpsModel = try {
                    moshi.adapter(VpsModel::class.java).fromJson(it)
                } catch (e: Exception) {
                    AppLogger.error(e)
                    null
                }
            }
        }
        vpsModel?.let {
            applyVpsModel(it)
        }
        /**
         * The cert asset's config text is parsed into a profile and stored globally in
         * ProfileHolder.
         */
        var cert = CommonUtils.readEncryptedAsset(context, "cert")?.let {
            try {
                moshi.adapter(CertModel::class.java).fromJson(it)
            } catch (e: Exception) {
                AppLogger.error(e)
                null
            }
        }
        cert?.config?.let {
            var input = it.toByteArray().inputStream()
            var reader = InputStreamReader(input)
            var parser = ConfigParser()
            try {
                parser.parseConfig(reader)
                reader.close()
                parser.convertProfile()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: ConfigParser.ConfigParseError) {
                e.printStackTrace()
                null
            }.apply {
                ProfileHolder.profile = this
                this?.mCheckRemoteCN = false
            }
        }
    }

    private suspend fun getIp1(): IpInfo? {
        return try {
            val ip = api.getThirdIp()
            IpInfo(ip.ip, ip.country)
        } catch (e: Exception) {
            AppLogger.error(e)
            null
        }
    }

    private suspend fun getIp2(): IpInfo? {
        return try {
            val ip = api.getThirdIp2()
            IpInfo(ip.ip, ip.country)
        } catch (e: Exception) {
            AppLogger.error(e)
            null
        }
    }

    /**
     * 获取并上报端口延迟与断开信息
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun uploadVpsStatus(server: Server, type: Int): Result<Response<*>?> {
        // runCatching is inline, so the return inside it returns from this method directly.
        return runCatching {
            //获取vpn连接端口状态
            var connections = ConnectionRecorder.connectionInfos.toList()
            ConnectionRecorder.connectionInfos.clear()

            // When nothing was recorded, no request is made and the method returns success(null).
            if (connections.isEmpty()) {
                return Result.success(null)
            }

            //计算当前服务器时延
            val ping = min(pingResults[server.host] ?: 0, 1000)

            // A port that cannot be parsed becomes -1. For OpenVpn entries, TCP is 1 and non-TCP
            // is 2; every other type is 3.
            val ports = connections.map {
                PortsInfo(
                    //端口号
                    it.port?.toIntOrNull() ?: -1,
                    //是否连接成功
                    if (it.isSuccess) 0 else 1,
                    it.localDisconnect.toInt(),
                    //连接类型
                    when (it.type) {
                        OpenVpn.TYPE -> if (it.isTcp) 1 else 2
                        else -> 3
                    }
                )
            }

            val current = CurrentServer(
                type,
                ping,
                ArrayList(ports),
                //发送的服务器节点id
                server.alisaName,
                //发送的服务器分组id
                server.country,
                server.host
            )

            //获取本机IP，没有时为空字符串
            val ip = getIp.await()?.ip ?: ""

            val request = newVpsStatusRequest(context, ip, current)
            // Drops idle pooled connections so that the upload opens a new connection instead of
            // reusing an existing one.
            okHttpClient.connectionPool.evictAll()
            api.uploadVpsStatus(request)
        }
    }

    /**
     * The model is cached only after it has been pinged and applied. A failed fetch leaves the
     * current lists and the cache as they were.
     */
    suspend fun fetchVps() {
        isLoading.value = true
        val vps = fetchVpsFromUrls()
        if (vps != null) {
            handleVpsModel(vps)
            preferences.cacheVps = vps
        }
        isLoading.value = false
    }

    /**
     * A non-200 status or missing data is thrown into the same catch block, so both cases log the
     * failure event with a message and return null.
     */
    suspend fun fetchVpsFromUrls(): VpsModel? {
        return try {
            getAnalytics().logEvent("Obtain_vps_request", null)
            val response = api.getVps(newCommonRequest(context))
            if (response.status == 200 && response.responseData != null) {
                getAnalytics().logEvent("Obtain_vps_success", null)
                response.responseData
            } else {
                throw RuntimeException("vps response is error, status = ${response.status}, data is ${response.responseData}")
            }
        } catch (e: Exception) {
            getAnalytics().let { fa: FirebaseAnalytics ->
                val bundle = Bundle()
                bundle.putString("message", e.message ?: "")
                fa.logEvent("Obtain_vps_failed", bundle)
            }
            AppLogger.error(e)
            null
        }
    }

    private fun getAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    /**
     * Flattens all groups into one list and optionally keeps only servers whose country appears in
     * the comma-separated AppConfig.groupIds. If that filter removes everything, the full list is
     * used instead. For example, with a lowest ping of 80 the candidate range is 80..100, and one
     * server in that range is chosen at random.
     */
    fun pickBestServer(groups: List<ServerGroup>): Server? {
        var servers = groups.fold(listOf<Server>()) { all, group ->
            all + group.servers
        }
        val picked = AppConfig.groupIds?.split(",")
        if (picked != null) {
            servers.filter {
                it.country in picked
            }.takeIf {
                it.isNotEmpty()
            }?.let {
                servers = it
            }
        }


        if (servers.isEmpty()) {
            return null
        }
        var minPing = getPing(servers.first().host)
        servers.drop(1).forEach {
            val ping = getPing(it.host)
            if (minPing > ping) {
                minPing = ping
            }
        }
        //999为默认延时值，此时从所有服务器中随机挑选；否则在最小延时的1.25倍范围内随机挑选
        return if (minPing == 999) {
            servers.random()
        } else {
            val range = minPing..(minPing * 1.25f).roundToInt()
            servers.filter {
                getPing(it.host) in range
            }.randomOrNull()
        }
    }

    /**
     * Joins the ping job before applying, so sorting and picking see this round's latencies.
     */
    suspend fun handleVpsModel(vps: VpsModel) {
        //对所有服务器ping延时
        val all = vps.servers + vps.proServers
        startPingAll(all).join()
        applyVpsModel(vps)
    }

    /**
     * Does nothing while the VPN state is active, which leaves the previous pingResults in place.
     * Each host is pinged concurrently in its own async.
     */
    private fun startPingAll(servers: List<Server>): Job = AppScope.launch {
        try {
            if (VpnStateHolder.currentState.isActive()) {
                return@launch
            }
            AppLogger.log("开始ping，一共${servers.size}个服务器")
            val pingResult = servers.map {
                async {
                    val host = it.host
                    // Sends three probes 0.2 s apart, each waiting at most 1 s for a reply.
                    val commands = arrayOf("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* ping -c 3 -i 0.2 -W 1 $host")
                    var exitCode = -1
                    //host来自服务器下发的数据，只允许主机名/IP字符，避免拼入shell命令时被注入
                    val result = if (!host.matches(Regex("[A-Za-z0-9][A-Za-z0-9._:-]*"))) {
                        CommandResult(exitCode, "")
                    } else {
                        try {
                            val process = Runtime.getRuntime().exec("sh")
                            DataOutputStream(process.outputStream).use { stream ->
                                for (command in commands) {
                                    stream.write(command.toByteArray())
                                    stream.writeBytes("\n")
                                    stream.flush()
                                }
                                stream.writeBytes("exit\n")
                                stream.flush()
                                // Waits for the shell to exit, then reads stdout on success or
                                // stderr otherwise.
                                exitCode = process.waitFor()
                                val inputStream = if (exitCode == 0) process.inputStream else process.errorStream
                                InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                                    CommandResult(exitCode, reader.readText())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CommandResult(exitCode, "")
                        }
                    }
                    //取ping结果中的最小往返时延，失败时为1000
                    val latency = if (result.code == 0) {
                        // Matches the summary line, for example "= 23.1/25.4/28.0/2.1 ms", where
                        // group 1 (the minimum) yields 23.1.
                        val pat = Pattern.compile("=\\s*([\\d.]+)/([\\d.]+)/([\\d.]+)/.*\\s*ms")
                        val matcher = pat.matcher(result.message)
                        if (matcher.find()) {
                            matcher.group(1)?.toFloat() ?: 1000f
                        } else {
                            1000f
                        }
                    } else {
                        1000f
                    }
                    // For example, 23.6 becomes 24, and 1500 is capped to 1000.
                    val roundedLatency = min(latency, 1000f).roundToInt()
                    AppLogger.log("ping $host, result = $roundedLatency")
                    Pair(host, roundedLatency)
                }
            }.awaitAll()
            AppLogger.log("ping任务完成，一共ping了${pingResult.size}个服务器")
            // Writes only after every ping has finished. Hosts not in this round drop out and read
            // as 999 afterwards.
            pingResults.clear()
            pingResults.putAll(pingResult)
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * Sorts by ascending ping, so groupBy keeps each group in latency order. isProServer is set on
     * the Server objects themselves, marking which list each one came from.
     */
    fun applyVpsModel(vps: VpsModel) {
        //对国内服务器进行排序，设置标记位与存储
        val cn = vps.servers.sortedBy {
            getPing(it.host)
        }.onEach { it.isProServer = false }
        val cnGroup = groupServers(cn)
        bestDomesticServer.value = pickBestServer(cnGroup)
        domesticGroups.value = cnGroup

        //对海外服务器进行排序，设置标记位与存储
        val os = vps.proServers.sortedBy {
            getPing(it.host)
        }.onEach { it.isProServer = true }
        val osGroup = groupServers(os)
        bestOverseasServer.value = pickBestServer(osGroup)
        overseasGroups.value = osGroup
    }

    /**
     * Groups appear in the order each groupName is first met, and servers keep their input order
     * within each group.
     */
    fun groupServers(servers: List<Server>): List<ServerGroup> {
        val group = servers.groupBy { it.groupName }
        return group.map {
            ServerGroup(it.key, it.value)
        }
    }

    /**
     * 999 marks a host with no measurement, and pickBestServer treats it specially.
     */
    fun getPing(host: String): Int {
        return pingResults[host] ?: 999
    }

    /**
     * Fetches immediately and then every 30 minutes without end. Each call starts a separate loop.
     */
    fun startLoopFetch() {
        //检测是否有最新的Vps服务器
        AppScope.launch {
            fetchVps()

            //每隔半个小时重新获取一次
            while (true) {
                delay(30.minutes)
                fetchVps()
            }
        }
    }

    /**
     * 开启协程上传连接数据至服务器
     */
    fun uploadVpsStatus(server: Server) {
        AppScope.launch {
            try {
                uploadVpsStatus(server, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
