/*
 * Converts ConfigModel to and from JSON under the keys adConfigList, bestCountry, strategyList,
 * refreshTime, splashTime and Maxconnectiontime. fromJson reads values through per-type delegate
 * adapters and tracks in a mask which of the three defaulted properties were present. It then
 * builds the result directly, or through the reflected defaults constructor cached in a volatile
 * field. The three timing values share one nullable Int adapter because none of them has a
 * default.
 */
package com.bratevex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ConfigModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("adConfigList", "bestCountry", "strategyList", "refreshTime",
      "splashTime", "Maxconnectiontime")

  private val adCfgsAdapter: JsonAdapter<List<AdCfg>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdCfg::class.java), emptySet(),
      "adCfgs")

  private val bestCountryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bestCountry")

  private val connectModesAdapter: JsonAdapter<List<ConnectMode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConnectMode::class.java),
      emptySet(), "connectModes")

  /**
   * This one nullable Int adapter serves refreshTime, splashTime and maxConnectionTime, so each of
   * them accepts an explicit JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "refreshTime")

  @Volatile
  private var constructorRef: Constructor<ConfigModel>? = null

  override fun fromJson(reader: JsonReader): ConfigModel {
    var adCfgs: List<AdCfg>? = null
    var bestCountry: String? = null
    var connectModes: List<ConnectMode>? = null
    var refreshTime: Int? = null
    var splashTime: Int? = null
    var maxConnectionTime: Int? = null
    // Bits 0, 1 and 2 stand for adCfgs, bestCountry and connectModes. A set bit makes the defaults
    // constructor apply that property's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adCfgs = adCfgsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("adCfgs", "adConfigList", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // bestCountry is nullable, so an explicit null is kept as the value and its bit is still
          // cleared.
          bestCountry = bestCountryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          connectModes = connectModesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectModes", "strategyList", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // These three have no defaults and no mask bit, so a missing key simply leaves them null.
        3 -> refreshTime = nullableIntAdapter.fromJson(reader)
        4 -> splashTime = nullableIntAdapter.fromJson(reader)
        5 -> maxConnectionTime = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -8 means bits 0 to 2 are all cleared. If only adConfigList is present, the mask is
    // -2, so the defaults constructor sets bestCountry to null and connectModes to an empty list.
    return if (mask0 == -8) {
      ConfigModel(
          adCfgs = adCfgs as List<AdCfg>,
          bestCountry = bestCountry,
          connectModes = connectModes as List<ConnectMode>,
          refreshTime = refreshTime,
          splashTime = splashTime,
          maxConnectionTime = maxConnectionTime
      )
    } else {
      // The parameter list mirrors the six properties, followed by the int mask and the marker.
      // Once the constructor is stored, later calls reuse it instead of looking it up again.
      val localConstructor = constructorRef ?: ConfigModel::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          adCfgs,
          bestCountry,
          connectModes,
          refreshTime,
          splashTime,
          maxConnectionTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adConfigList")
    adCfgsAdapter.toJson(writer, value.adCfgs)
    writer.name("bestCountry")
    // Null values are still passed to the writer, and the writer's serializeNulls setting decides
    // whether the name is kept.
    bestCountryAdapter.toJson(writer, value.bestCountry)
    writer.name("strategyList")
    connectModesAdapter.toJson(writer, value.connectModes)
    writer.name("refreshTime")
    nullableIntAdapter.toJson(writer, value.refreshTime)
    writer.name("splashTime")
    nullableIntAdapter.toJson(writer, value.splashTime)
    writer.name("Maxconnectiontime")
    nullableIntAdapter.toJson(writer, value.maxConnectionTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConfigModel").append(')') }
}
