/*
 * Callback interface whose single method receives a Context each time it fires.
 */
package com.bratevex.openvpn.api;

import android.content.Context;

public interface ProviderListener {
    void onReceived(Context context);
}
