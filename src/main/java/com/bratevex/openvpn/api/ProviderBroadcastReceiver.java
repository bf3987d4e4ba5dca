/*
 * Forwards every received broadcast to the given ProviderListener, passing only the Context and
 * ignoring the Intent's contents.
 */
package com.bratevex.openvpn.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProviderBroadcastReceiver extends BroadcastReceiver {

    public final ProviderListener listener;

    @Override
    public void onReceive(Context appContext, Intent intent) {
        this.listener.onReceived(appContext);
    }

    public ProviderBroadcastReceiver(
            ProviderListener listener) {
        this.listener = listener;
    }
}
