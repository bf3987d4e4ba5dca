/*
 * Reads and writes CoinModel JSON through one options table whose key order is also the slot
 * order. fromJson fills nullable int and boolean slots by key index, then uses a default CoinModel
 * for any slot still empty. toJson writes the ten fields back in that same order.
 */
package com.bratevex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for CoinModel; a missing key keeps the model's default.
 */
class CoinModelJsonAdapter(moshi: Moshi) : JsonAdapter<CoinModel>() {
  /**
   * A key's position here is its slot index in fromJson and its place in toJson's value list; keys
   * 4 and 5 are the two booleans and all others are ints.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coin", "coinRate",
      "dailyExchangeCoinSize", "freeTime", "isDailyExchange", "isNewUser", "watchAdCoinSize",
      "watchAdLimit", "watchAdLimitCoinSize", "watchAdNum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coin")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDailyExchange")

  override fun fromJson(reader: JsonReader): CoinModel {
    // Both arrays span all ten indexes so a selectName result can index them directly; each array
    // keeps the other type's slots null.
    val ints = arrayOfNulls<Int>(10)
    val booleans = arrayOfNulls<Boolean>(10)
    reader.beginObject()
    while (reader.hasNext()) {
      when (val index = reader.selectName(options)) {
        // A key that is present but holds JSON null throws here rather than falling back; only an
        // absent key keeps the default.
        4, 5 -> booleans[index] = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            options.strings()[index], options.strings()[index], reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> ints[index] = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            options.strings()[index], options.strings()[index], reader)
      }
    }
    reader.endObject()
    // For example, {"coin":700} yields coin 700 and every other field from CoinModel().
    val default = CoinModel()
    return CoinModel(
        coin = ints[0] ?: default.coin,
        coinRate = ints[1] ?: default.coinRate,
        dailyExchangeCoinSize = ints[2] ?: default.dailyExchangeCoinSize,
        freeTime = ints[3] ?: default.freeTime,
        isDailyExchange = booleans[4] ?: default.isDailyExchange,
        isNewUser = booleans[5] ?: default.isNewUser,
        watchAdCoinSize = ints[6] ?: default.watchAdCoinSize,
        watchAdLimit = ints[7] ?: default.watchAdLimit,
        watchAdLimitCoinSize = ints[8] ?: default.watchAdLimitCoinSize,
        watchAdNum = ints[9] ?: default.watchAdNum)
  }

  override fun toJson(writer: JsonWriter, value: CoinModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val values = listOf(value.coin, value.coinRate, value.dailyExchangeCoinSize, value.freeTime,
        value.isDailyExchange, value.isNewUser, value.watchAdCoinSize, value.watchAdLimit,
        value.watchAdLimitCoinSize, value.watchAdNum)
    writer.beginObject()
    values.forEachIndexed { index, field ->
      writer.name(options.strings()[index])
      if (field is Boolean) booleanAdapter.toJson(writer, field) else intAdapter.toJson(writer, field as Int)
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CoinModel)"
}
