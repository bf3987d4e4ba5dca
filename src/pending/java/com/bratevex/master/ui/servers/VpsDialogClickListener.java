package com.bratevex.master.ui.servers;

import android.content.DialogInterface;

import coroutines.CoroutineBuilders;

import ktx.LifecycleScopes;

/**
 * Positive button of the VPS dialog; starts the fragment's work in its lifecycle scope.
 */
public final class VpsDialogClickListener implements DialogInterface.OnClickListener {
    public final VpsFragment fragment;

    public VpsDialogClickListener(VpsFragment vpsFragment) {
        this.fragment = vpsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VpsFragment vpsFragment = this.fragment;
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(vpsFragment), null, null, new VpsFragment$initView$1$1$1(vpsFragment, null), 3, null);
    }
}
