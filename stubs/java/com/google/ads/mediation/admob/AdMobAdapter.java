package com.google.ads.mediation.admob;

/** Stand-in for the ad network's AdMob adapter class, used only as a key for request extras. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
