package com.bratevex.master.ui.servers;

import android.content.DialogInterface;

import coroutines.CoroutineBuilders;

import ktx.LifecycleScopes;

/**
 * Positive button of the disconnect dialog; starts the disconnect work in the activity's lifecycle
 * scope.
 */
public final class DisconnectClickListener implements DialogInterface.OnClickListener {
    public final ServersActivity activity;

    public DisconnectClickListener(ServersActivity serversActivity) {
        this.activity = serversActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServersActivity serversActivity = this.activity;
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(serversActivity), null, null, new ServersActivity$initView$2$1$1(serversActivity, null), 3, null);
    }
}
