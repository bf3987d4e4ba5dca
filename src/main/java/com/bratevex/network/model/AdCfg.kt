package com.bratevex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 广告配置
 */
@JsonClass(generateAdapter = true)
data class AdCfg(@Json(name = "inAds") val adSources: List<AdSource> = listOf(), @Json(name="adOpen") val enable: Boolean = true, @Json(name = "adv") val place: String)
