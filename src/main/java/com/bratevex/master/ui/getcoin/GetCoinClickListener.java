/*
 * Click handler bound to one GetCoinActivity, which serves both as the analytics context and as
 * the lifecycle owner whose scope runs the suspending exchangeCoin.
 */
package com.bratevex.master.ui.getcoin;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Redeem-time click: logs the analytics event first, then starts the exchange in the activity's
 * lifecycle scope.
 */
public final class GetCoinClickListener implements View.OnClickListener {
    public final GetCoinActivity activity;

    public GetCoinClickListener(GetCoinActivity getCoinActivity) {
        this.activity = getCoinActivity;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics.getInstance(activity).logEvent("Pointreddemtime_click", null);
        // Because the coroutine runs in the lifecycle scope, it is cancelled if the activity is
        // destroyed before the exchange finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> activity.exchangeCoin(continuation));
    }
}
