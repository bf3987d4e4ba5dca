/*
 * Holds a coin balance and ad-reward settings parsed by Moshi. Every property has a default, so
 * any field missing from the JSON takes the value below; for example, an empty object gives
 * coinRate 300, watchAdLimit 3 and isNewUser true.
 */
package com.bratevex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinModel(
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "coinRate") val coinRate: Int = 300,
    @Json(name = "dailyExchangeCoinSize") val dailyExchangeCoinSize: Int = 1000,
    @Json(name = "freeTime") val freeTime: Int = 0,
    @Json(name = "isDailyExchange") val isDailyExchange: Boolean = false,
    @Json(name = "isNewUser") val isNewUser: Boolean = true,
    @Json(name = "watchAdCoinSize") val watchAdCoinSize: Int = 250,
    @Json(name = "watchAdLimit") val watchAdLimit: Int = 3,
    @Json(name = "watchAdLimitCoinSize") val watchAdLimitCoinSize: Int = 350,
    @Json(name = "watchAdNum") val watchAdNum: Int = 0
) {
}
