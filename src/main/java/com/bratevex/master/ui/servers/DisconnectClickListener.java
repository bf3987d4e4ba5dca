/*
 * Dialog button handler that disconnects the VPN for its ServersActivity, whichever button or
 * index triggered it.
 */
package com.bratevex.master.ui.servers;

import android.content.DialogInterface;

public final class DisconnectClickListener implements DialogInterface.OnClickListener {
    public final ServersActivity activity;

    public DisconnectClickListener(ServersActivity serversActivity) {
        this.activity = serversActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServersActivityDisconnectKt.disconnectVpn(activity);
    }
}
