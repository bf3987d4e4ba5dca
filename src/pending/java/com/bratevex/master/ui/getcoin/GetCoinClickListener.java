package com.bratevex.master.ui.getcoin;

import android.view.View;

import analytics.Analytics;

import coroutines.AnalyticsHost;
import coroutines.CoroutineBuilders;

import ktx.LifecycleScopes;

/**
 * Redeem-time click: logs the analytics event first, then starts the work in the activity's
 * lifecycle scope.
 */
public final class GetCoinClickListener implements View.OnClickListener {
    public final GetCoinActivity activity;

    public GetCoinClickListener(GetCoinActivity getCoinActivity) {
        this.activity = getCoinActivity;
    }

    @Override
    public final void onClick(View view) {
        GetCoinActivity getCoinActivity = this.activity;
        Analytics.get(AnalyticsHost.DEFAULT).logEvent("Pointreddemtime_click", null);
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(getCoinActivity), null, null, new GetCoinActivity$initView$3$1(getCoinActivity, null), 3, null);
    }
}
