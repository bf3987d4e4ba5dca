/*
 * Turns a VPN state and byte counts into an ongoing notification on the "vpn" channel that
 * VpnStatusService creates. notificationIcon is read on each build, so a change affects only later
 * notifications.
 */
package com.bratevex.vpncore.impl

import android.app.Notification
import android.content.Context
import android.text.format.Formatter
import androidx.core.app.NotificationCompat
import com.bratevex.vpncore.base.VPN

/** Builds the VPN service's notification: the state and the traffic. VpnInitializes sets the icon. */
object DefaultNotificationFactory {
  const val CHANNEL = "vpn"

  @JvmField
  var notificationIcon = android.R.drawable.stat_sys_warning

  fun build(context: Context, state: VPN.VPNState, inBytes: Long, outBytes: Long, inByteDiff: Long, outByteDiff: Long): Notification {
    fun size(bytes: Long) = Formatter.formatFileSize(context, bytes)
    // setOnlyAlertOnce keeps repeated traffic updates under the same id from alerting again.
    return NotificationCompat.Builder(context, CHANNEL)
      .setSmallIcon(notificationIcon)
      .setContentTitle(state.name)
      .setContentText("↓ ${size(inBytes)} (${size(inByteDiff)}/s)  ↑ ${size(outBytes)} (${size(outByteDiff)}/s)")
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .build()
  }
}
