package com.bratevex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 连接配置
 */
@JsonClass(generateAdapter = true)
data class ConnectConfig(
    /**
     * 连接端口
     * */
    @Json(name = "policy_port") val port: Int? = null,
    /**
     * 连接类型
     * */
    @Json(name = "types") val type: Int? = null,
    /**
     * 连接超时时间
     * */
    @Json(name = "connTimeout") val timeout: Int? = null
)
