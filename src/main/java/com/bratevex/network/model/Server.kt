/*
 * Holds one server entry, where each property maps to the JSON key in its @Json name, as read and
 * written by ServerJsonAdapter.
 */
package com.bratevex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * oports and tports become empty lists when their keys are absent. isProServer is excluded from
 * JSON, so it stays false after parsing until code sets it.
 */
@JsonClass(generateAdapter = true)
data class Server(
    @Json(name = "remoteAlias") val alisaName: String,
    @Json(name = "city_code") val city: String,
    @Json(name = "countryAbbr") val country: String,
    @Json(name = "couServers") val countryName: String,
    @Json(name = "serverGroup") val groupName: String,
    @Json(name = "serverIp") val host: String,
    @Json(name = "loadSer") val load: Int,
    @Json(name = "otports") val oports: List<Port> = emptyList(),
    @Json(name = "vpWorth") val osType: Int,
    @Json(name = "ikevPorts") val tports: List<Port> = emptyList(),
    @Json(name = "server_name") val vpName: String?,
    @Json(name = "ownerPwd") val serverPassWord: String?,
    @Json(name = "portsCrpt") val cryptOPorts: List<Port>?,

    @Json(ignore = true) var isProServer: Boolean = false,
)
