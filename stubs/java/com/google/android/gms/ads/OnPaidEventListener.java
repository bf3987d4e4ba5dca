package com.google.android.gms.ads;

/** Stand-in for the ad network's paid-event listener (see AdNetworkStandIn). */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
