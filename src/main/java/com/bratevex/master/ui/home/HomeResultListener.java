/*
 * Activity-result callback tied to one HomeActivity; on RESULT_OK it runs the presenter's
 * suspending connectWithChecks, passing the activity in as its argument.
 */
package com.bratevex.master.ui.home;

import android.app.Activity;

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
        // Cancelled or other results are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The coroutine is cancelled with the activity's lifecycle, so a connect still in
            // progress stops if the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> activity.vpnPresenter.connectWithChecks(activity, cont));
        }
    }
}
