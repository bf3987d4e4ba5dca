/*
 * Builds a read-only map of app and device details for request bodies. It then runs the caller's
 * block last on the same map, so the block can add keys or overwrite any default entry.
 */
package com.bratevex.network.model

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.bratevex.base.util.AndroidUtils

suspend fun newCommonRequest(
    context: Context,
    block: MutableMap<String, Any?>.() -> Unit = {}
): Map<String, Any?> = buildMap<String, Any?> {
    this["bundleId"] = context.packageName
    // API 28 and up reads longVersionCode, while older releases widen the int versionCode to a
    // long.
    this["versionNum"] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } else {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
    }
    this["deviceId"] = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID
    ) ?: ""
    this["googleId"] = AndroidUtils.getAdvertisingId(context)
    this["sdk"] = Build.VERSION.SDK_INT
    this["languages"] = AndroidUtils.getLocale().language
    this["nationState"] = AndroidUtils.getLocale().country
    this["time_stamp"] = System.currentTimeMillis()
    this["publicLand"] = AndroidUtils.getNetworkOperator(context)
    this["sim_area"] = AndroidUtils.getSimCountryIso2(context)
    // Any failure here yields 0L, whereas a failing package lookup for versionNum above is not
    // caught and propagates.
    this["openTime"] = try {
        context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).firstInstallTime
    } catch (_: Exception) {
        0L
    }
    block()
}
