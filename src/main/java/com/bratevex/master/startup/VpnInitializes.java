/*
 * Startup initializer that assigns the app's VPN key drawable as the static icon of
 * DefaultNotificationFactory; it declares no dependencies and returns Unit as its result.
 */
package com.bratevex.master.startup;

import android.content.Context;

import com.bratevex.vpncore.impl.DefaultNotificationFactory;
import com.flashspeed.pro.R;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import androidx.startup.Initializer;

public final class VpnInitializes implements Initializer<Unit> {

    @Override
    public Unit create(Context context) {
        DefaultNotificationFactory.notificationIcon = R.drawable.ic_baseline_vpn_key_24;
        return Unit.INSTANCE;

    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return (List) EmptyList.INSTANCE;
    }
}
