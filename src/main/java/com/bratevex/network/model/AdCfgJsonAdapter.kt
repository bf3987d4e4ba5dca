/*
 * Converts AdCfg to and from JSON under the keys inAds, adOpen and adv. fromJson reads each known
 * key through its own delegate adapter and records in a bit mask which defaulted properties
 * appeared. It then builds the object either through the primary constructor or, when a default is
 * needed, through Kotlin's synthetic defaults constructor, which it finds by reflection and
 * caches. toJson writes all three keys in a fixed order.
 */
package com.bratevex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdCfgJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdCfg>() {
  /**
   * The index order here is what selectName returns, so it must match the branches of the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inAds", "adOpen", "adv")

  private val adSourcesAdapter: JsonAdapter<List<AdSource>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdSource::class.java),
      emptySet(), "adSources")

  private val enableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  private val placeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "place")

  @Volatile
  private var constructorRef: Constructor<AdCfg>? = null

  override fun fromJson(reader: JsonReader): AdCfg {
    var adSources: List<AdSource>? = null
    var enable: Boolean? = false
    var place: String? = null
    // Each set bit asks the defaults constructor to use the declared default: bit 0 is adSources
    // and bit 1 is enable. place has no default, so it has no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for inAds throws here; it is not turned into the default empty
          // list.
          adSources = adSourcesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("adSources", "inAds", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          enable = enableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
              "adOpen", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> place = placeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("place", "adv", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -4 means both bits were cleared, so every value came from the JSON. For example,
    // input with only adv leaves the mask at -1 and goes to the defaults constructor, which gives
    // an empty source list and enable true.
    return if (mask0 == -4) {
      AdCfg(
          adSources = adSources as List<AdSource>,
          enable = enable as Boolean,
          place = place ?: throw Util.missingProperty("place", "adv", reader)
      )
    } else {
      val localConstructor = constructorRef ?: AdCfg::class.java.getDeclaredConstructor(
          List::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          adSources,
          enable,
          place ?: throw Util.missingProperty("place", "adv", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdCfg?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inAds")
    adSourcesAdapter.toJson(writer, value.adSources)
    writer.name("adOpen")
    enableAdapter.toJson(writer, value.enable)
    writer.name("adv")
    placeAdapter.toJson(writer, value.place)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdCfg").append(')') }
}
