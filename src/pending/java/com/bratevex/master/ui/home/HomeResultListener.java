package com.bratevex.master.ui.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import coroutines.CoroutineBuilders;

import ktx.LifecycleScopes;

/**
 * Handles the server-picker result; only a successful result triggers follow-up work.
 */
public final class HomeResultListener implements ActivityResultCallback {
    public final HomeActivity activity;

    public HomeResultListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        HomeActivity homeActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (result.getResultCode() == -1) {
            CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(homeActivity), null, null, new HomeActivity$serversLauncher$1$1(homeActivity, null), 3, null);
        }
    }
}
