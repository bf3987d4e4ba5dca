package com.bratevex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 连接模式
 */
@JsonClass(generateAdapter = true)
data class ConnectMode(
    /**
     * 连接策略
     */
    @Json(name = "strategyConfig") val connectConfigs: List<ConnectConfig> = listOf(),
    /**
     * 模式
     * */
    @Json(name = "modeType") val mode: Int
)
