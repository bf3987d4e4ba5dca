/*
 * Top-level config parsed by Moshi. The ad configs and connect modes default to empty lists and
 * bestCountry defaults to null, while the three timing values have no default and become null when
 * absent.
 */
package com.bratevex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigModel(
  @Json(name = "adConfigList") val adCfgs: List<AdCfg> = listOf(),
  @Json(name = "bestCountry") val bestCountry: String? = null,
  @Json(name = "strategyList") val connectModes: List<ConnectMode> = listOf(),
  /**
   * 刷新时间
   */
  @Json(name = "refreshTime") val refreshTime: Int?,
  /**
   * 闪屏广告等待时间
   */
  @Json(name = "splashTime") val splashTime: Int?,
  /**
   * 连接最大时间
   */
  @Json(name = "Maxconnectiontime") val maxConnectionTime: Int?
)
