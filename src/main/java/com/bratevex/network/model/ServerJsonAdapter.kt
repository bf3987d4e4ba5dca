/*
 * Reads and writes Server as a JSON object whose 13 keys are listed in options, with one
 * selectName branch per key. fromJson collects each value into a local and skips unknown keys.
 * After endObject it builds Server, throwing for any required property that never appeared.
 * Adapters are shared by type: the six string fields use stringAdapter, load and osType share
 * intAdapter, and oports and tports share portListAdapter. toJson writes the same keys in the same
 * order.
 */
package com.bratevex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Server>() {
  /**
   * These indices are what selectName returns, and they must match the when branches in fromJson,
   * so a new key must be added in both places at the same position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remoteAlias", "city_code",
      "countryAbbr", "couServers", "serverGroup", "serverIp", "loadSer", "otports", "vpWorth",
      "ikevPorts", "server_name", "ownerPwd", "portsCrpt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alisaName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "load")

  private val portListAdapter: JsonAdapter<List<Port>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Port::class.java), emptySet(),
      "oports")

  /**
   * These two adapters use the same Java types as stringAdapter and portListAdapter but are typed
   * nullable, so their fromJson results may be null without throwing.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vpName")

  private val optionalPortListAdapter: JsonAdapter<List<Port>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Port::class.java), emptySet(),
      "cryptOPorts")

  override fun fromJson(reader: JsonReader): Server {
    var alisaName: String? = null
    var city: String? = null
    var country: String? = null
    var countryName: String? = null
    var groupName: String? = null
    var host: String? = null
    var load: Int? = null
    // oports and tports start as empty lists, so an absent key keeps the default without any mask,
    // but an explicit null still throws below.
    var oports: List<Port> = emptyList()
    var osType: Int? = null
    var tports: List<Port> = emptyList()
    var vpName: String? = null
    var serverPassWord: String? = null
    var cryptOPorts: List<Port>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields, an explicit null throws here at once, while an absent key is
        // reported only after the object ends. A repeated key simply overwrites the earlier value.
        0 -> alisaName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alisaName",
            "remoteAlias", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city_code",
            reader)
        2 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "countryAbbr", reader)
        3 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
            "couServers", reader)
        4 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "serverGroup", reader)
        5 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "serverIp",
            reader)
        6 -> load = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("load", "loadSer",
            reader)
        7 -> oports = portListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oports",
            "otports", reader)
        8 -> osType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType", "vpWorth",
            reader)
        9 -> tports = portListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tports",
            "ikevPorts", reader)
        // The nullable fields accept JSON null and stay null when their keys are absent.
        10 -> vpName = optionalStringAdapter.fromJson(reader)
        11 -> serverPassWord = optionalStringAdapter.fromJson(reader)
        12 -> cryptOPorts = optionalPortListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object lacking "loadSer" leaves load null, so missingProperty names load and
    // loadSer. isProServer is not passed and keeps its default of false, and any "isProServer" key
    // in the input was skipped as unknown.
    return Server(
        alisaName = alisaName ?: throw Util.missingProperty("alisaName", "remoteAlias", reader),
        city = city ?: throw Util.missingProperty("city", "city_code", reader),
        country = country ?: throw Util.missingProperty("country", "countryAbbr", reader),
        countryName = countryName ?: throw Util.missingProperty("countryName", "couServers",
            reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "serverGroup", reader),
        host = host ?: throw Util.missingProperty("host", "serverIp", reader),
        load = load ?: throw Util.missingProperty("load", "loadSer", reader),
        oports = oports,
        osType = osType ?: throw Util.missingProperty("osType", "vpWorth", reader),
        tports = tports,
        vpName = vpName,
        serverPassWord = serverPassWord,
        cryptOPorts = cryptOPorts)
  }

  override fun toJson(writer: JsonWriter, value: Server?) {
    // Writing a null Server throws, so callers wanting null output need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remoteAlias")
    stringAdapter.toJson(writer, value.alisaName)
    writer.name("city_code")
    stringAdapter.toJson(writer, value.city)
    writer.name("countryAbbr")
    stringAdapter.toJson(writer, value.country)
    writer.name("couServers")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("serverGroup")
    stringAdapter.toJson(writer, value.groupName)
    writer.name("serverIp")
    stringAdapter.toJson(writer, value.host)
    writer.name("loadSer")
    intAdapter.toJson(writer, value.load)
    writer.name("otports")
    portListAdapter.toJson(writer, value.oports)
    writer.name("vpWorth")
    intAdapter.toJson(writer, value.osType)
    writer.name("ikevPorts")
    portListAdapter.toJson(writer, value.tports)
    writer.name("server_name")
    // A null vpName, serverPassWord or cryptOPorts is handed to its adapter as null, and whether
    // the key then appears depends on the writer's serializeNulls setting.
    optionalStringAdapter.toJson(writer, value.vpName)
    writer.name("ownerPwd")
    optionalStringAdapter.toJson(writer, value.serverPassWord)
    writer.name("portsCrpt")
    optionalPortListAdapter.toJson(writer, value.cryptOPorts)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Server").append(')')
    }
}
