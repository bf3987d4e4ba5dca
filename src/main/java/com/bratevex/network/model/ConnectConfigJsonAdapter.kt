/*
 * Maps the JSON keys policy_port, types and connTimeout onto ConnectConfig's port, type and
 * timeout, reading and writing each one as a nullable Int.
 */
package com.bratevex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for ConnectConfig; every field is optional and may be null.
 */
class ConnectConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectConfig>() {
  /**
   * Order matters: fromJson stores each value at its key's index and builds ConnectConfig from
   * indexes 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policy_port", "types",
      "connTimeout")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "port")

  override fun fromJson(reader: JsonReader): ConnectConfig {
    val values = arrayOfNulls<Int>(3)
    reader.beginObject()
    while (reader.hasNext()) {
      when (val index = reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> values[index] = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ConnectConfig(port = values[0], type = values[1], timeout = values[2])
  }

  override fun toJson(writer: JsonWriter, value: ConnectConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written under the JSON key names, not the property names, so the output reads
    // back through fromJson.
    writer.beginObject()
    writer.name("policy_port")
    nullableIntAdapter.toJson(writer, value.port)
    writer.name("types")
    nullableIntAdapter.toJson(writer, value.type)
    writer.name("connTimeout")
    nullableIntAdapter.toJson(writer, value.timeout)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConnectConfig)"
}
