package com.bratevex.master.ui.servers;

import android.content.DialogInterface;

/**
 * Positive button of the VPS dialog; starts the disconnect in the hosting activity's lifecycle
 * scope.
 */
public final class VpsDialogClickListener implements DialogInterface.OnClickListener {
    public final VpsFragment fragment;

    public VpsDialogClickListener(VpsFragment vpsFragment) {
        this.fragment = vpsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServersActivityDisconnectKt.disconnectVpn((ServersActivity) fragment.requireActivity());
    }
}
