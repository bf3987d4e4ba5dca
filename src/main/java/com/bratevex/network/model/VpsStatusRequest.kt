/*
 * Extends the common request map with the client IP and the current server info.
 */
package com.bratevex.network.model

import android.content.Context

suspend fun newVpsStatusRequest(context: Context, ip: String, server: CurrentServer): Map<String, Any?> = newCommonRequest(context) {
  put("clientIp", ip)
  put("serverInfo", server)
}
