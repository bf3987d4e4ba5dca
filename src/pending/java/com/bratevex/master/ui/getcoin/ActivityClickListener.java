package com.bratevex.master.ui.getcoin;

import android.view.View;

import androidx.activity.ComponentActivity;

import base.ComponentActivity2;

import com.bratevex.master.ui.report.ReportActivity;
import com.bratevex.master.ui.subscribe.SubscribeActivity;

import coroutines.CoroutineBuilders;

import ktx.LifecycleScopes;

/**
 * One click listener shared by several screens; type selects the action and must match the
 * target's class, or the cast fails.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(ComponentActivity2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 expects a GetCoinActivity and starts its work in that activity's lifecycle
            // scope.
            case 0:
                GetCoinActivity this_initView = (GetCoinActivity) this.target;
                CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this_initView), null, null, new GetCoinActivity$initView$4$1(this_initView, null), 3, null);
                return;
            // Type 1 expects a ReportActivity and behaves like pressing back.
            case 1:
                ComponentActivity this_initView2 = (ReportActivity) this.target;
                this_initView2.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Any other type expects a SubscribeActivity and also behaves like pressing back.
            default:
                ComponentActivity this_initView3 = (SubscribeActivity) this.target;
                this_initView3.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
