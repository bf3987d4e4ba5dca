package com.bratevex.ad.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that ignores every event it receives, so registering it has no effect.
 */
public final class LifecycleKt$onStateAt$1 implements LifecycleEventObserver {

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event newEvent) {
        // State changes are observed but not acted on.
    }
}
