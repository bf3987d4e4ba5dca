package com.bratevex.master.ui.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the VPN permission result; only a successful result connects.
 */
public final class HomeResultListener implements ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;

    public HomeResultListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        HomeActivity homeActivity = this.activity;
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (result.getResultCode() == -1) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> homeActivity.vpnPresenter.connectWithChecks(homeActivity, cont));
        }
    }
}
