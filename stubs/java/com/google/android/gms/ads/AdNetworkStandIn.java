package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Google Mobile Ads network (not reachable here). Every load answers on the main
 * thread with a plain placeholder ad; a unit fails with "no fill" only when a test puts its id in
 * {@link #failingUnits}, and never answers (unreachable) when it is in {@link #silentUnits}.
 * Fullscreen ads show through {@link FullScreenAdStandIn}.
 */
public final class AdNetworkStandIn {
    public static final Set<String> failingUnits = new HashSet<>();
    public static final Set<String> silentUnits = new HashSet<>();

    private AdNetworkStandIn() {
    }

    public interface LoadResult {
        void loaded();

        void failed(LoadAdError error);
    }

    public static void load(String unitId, LoadResult result) {
        if (silentUnits.contains(unitId)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingUnits.contains(unitId)) {
                result.failed(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                result.loaded();
            }
        });
    }
}
