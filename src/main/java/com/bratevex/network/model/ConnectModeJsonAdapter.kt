/*
 * Reads and writes ConnectMode as a JSON object with the keys "strategyConfig" and "modeType",
 * passing the list and the int to adapters taken from the Moshi instance. On read, a bit mask
 * records whether "strategyConfig" arrived. If it did, the plain constructor is used. Otherwise a
 * constructor that fills in the default is found by reflection and kept in constructorRef after
 * the first lookup.
 */
package com.bratevex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectMode>() {
  /**
   * Order matters here: selectName returns these indices, so index 0 must stay strategyConfig and
   * index 1 must stay modeType to match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("strategyConfig", "modeType")

  private val connectConfigsAdapter: JsonAdapter<List<ConnectConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConnectConfig::class.java),
      emptySet(), "connectConfigs")

  private val modeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mode")

  @Volatile
  private var constructorRef: Constructor<ConnectMode>? = null

  override fun fromJson(reader: JsonReader): ConnectMode {
    var connectConfigs: List<ConnectConfig>? = null
    var mode: Int? = null
    // All bits are set at the start, and bit 0 is cleared only when strategyConfig is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while an absent key falls back to the default
          // instead.
          connectConfigs = connectConfigsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectConfigs", "strategyConfig", reader)
          // Clear the bit so the default value of connectConfigs is not used.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "modeType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, mask0 is -2 and the plain constructor runs. With only
    // modeType it stays -1, so the synthetic constructor gets a null list and mask -1 and fills in
    // the default. A missing modeType throws in either branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return ConnectMode(
          connectConfigs = connectConfigs as List<ConnectConfig>,
          mode = mode ?: throw Util.missingProperty("mode", "modeType", reader)
      )
    } else {
      // Missing connectConfigs: use the synthetic constructor that fills in the default.
      val localConstructor: Constructor<ConnectMode> = this.constructorRef
          ?: ConnectMode::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          connectConfigs,
          mode ?: throw Util.missingProperty("mode", "modeType", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConnectMode?) {
    // Both keys are always written, and a null value needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("strategyConfig")
    connectConfigsAdapter.toJson(writer, value.connectConfigs)
    writer.name("modeType")
    modeAdapter.toJson(writer, value.mode)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConnectMode").append(')')
    }
}
