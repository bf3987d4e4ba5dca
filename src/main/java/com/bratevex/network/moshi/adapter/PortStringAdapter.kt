/*
 * Moshi adapter that converts between a comma-separated "protocol:port" string and a list of Port
 * values, dropping malformed entries when reading.
 */
package com.bratevex.network.moshi.adapter

import android.text.TextUtils
import com.bratevex.network.model.Port
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Converts the custom string based port format ("tcp:994,udp:744") into the [Port] list.
 */
@Suppress("unused")
class PortStringAdapter {
  /**
   * Entries without exactly one colon, or with an empty or non-digit port, are skipped, and any
   * protocol other than "udp" becomes TCP, so "tcp:994,bad,udp:" yields one TCP port 994.
   */
  @FromJson
  fun fromJson(data: String) = data.split(",").asSequence()
    .map { it.trim().split(":") }
    .filter { it.size == 2 }
    .map { it[0].trim() to it[1].trim() }
    .filter { it.second.isNotEmpty() && TextUtils.isDigitsOnly(it.second) }
    .map { Port(it.first == "udp", it.second.toInt()) }
    .toList()

  @ToJson
  fun toJson(data: List<Port>) = data.joinToString(",") { "${if (it.isUdp) "udp" else "tcp"}:${it.port}" }
}
