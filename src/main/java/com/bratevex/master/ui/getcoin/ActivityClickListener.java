package com.bratevex.master.ui.getcoin;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One click listener shared by several screens; type selects the action and must match the
 * target's class, or the cast fails.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(ComponentActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 expects a GetCoinActivity and starts its daily get in that activity's
            // lifecycle scope.
            case 0:
                GetCoinActivity getCoinActivity = (GetCoinActivity) this.target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getCoinActivity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> getCoinActivity.dailyGet(continuation));
                return;
            // Any other type (Get Coin's, Report's and Subscribe's close) behaves like pressing back.
            default:
                ComponentActivity activity = (ComponentActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
