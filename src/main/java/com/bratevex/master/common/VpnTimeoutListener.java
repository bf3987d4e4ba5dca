/*
 * Enforces an optional connection time limit: on each traffic update from the VPN, it compares the
 * time since the presenter's connect stamp with the limit in AppConfig and launches a disconnect
 * once that limit is passed.
 */
package com.bratevex.master.common;

import android.os.SystemClock;

import com.bratevex.vpncore.base.VPN;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.storage.AppConfig;
import app.storage.AppScope;

public final class VpnTimeoutListener implements VPN.TrafficListener {
    public final VpnPresenter presenter;

    public VpnTimeoutListener(VpnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTrafficUpdate(long inBytes, long outBytes, long inByteDiff, long outByteDiff) {
        Integer limitMinutes = AppConfig.connectionLimitMinutes;
        // A null, zero or negative limit turns the check off.
        if (limitMinutes != null && limitMinutes.intValue() > 0) {
            Long connectedAt = presenter.getConnectedAtMillis();
            // The stamp is compared against elapsedRealtime, so it must come from that clock; a
            // limit of 30 minutes gives 30 * 1000 * 60 = 1,800,000 ms, and a null or non-positive
            // stamp skips the check.
            if (connectedAt != null && connectedAt > 0 && SystemClock.elapsedRealtime() - connectedAt > limitMinutes.intValue() * 1000 * 60) {
                // Runs in the app scope (IO dispatcher), and fires again on every traffic update
                // while still over the limit.
                BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> presenter.disconnect(cont));
            }
        }
    }
}
