package com.bratevex.master.ui.servers;

import android.app.Dialog;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bratevex.master.common.VpnPresenter;
import com.flashspeed.pro.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import servers.tabs.DismissDialogClickListener;

/**
 * The servers toolbar's menu clicks; the owner is the ServersActivity.
 */
public final class ServersMenuHandler implements Toolbar.OnMenuItemClickListener {
    public final Object owner;

    public ServersMenuHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ServersActivity serversActivity = (ServersActivity) this.owner;
        // Only the refresh item is handled; returning false lets other items pass on to other
        // handlers.
        if (menuItem.getItemId() != R.id.refresh) {
            return false;
        }
        VpnPresenter vpnPresenter = serversActivity.vpnPresenter;
        // While connected, refreshing first needs a confirmed disconnect, so a dialog is shown
        // instead.
        if (vpnPresenter.isConnected()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(serversActivity);
            // The dialog can only be closed with one of its buttons.
            builder.setCancelable(false);
            builder.setTitle(R.string.disconnect);
            builder.setMessage(R.string.disconnect_info);
            builder.setPositiveButton(R.string.disconnect, new DisconnectClickListener(serversActivity));
            builder.setNegativeButton(R.string.cancel, DismissDialogClickListener.INSTANCE);
            Dialog dialog = builder.create();
            try {
                dialog.show();
            } catch (Exception unused) {
            }
            return true;
        } else {
            ServersViewModelRefreshKt.refresh(serversActivity.getViewModel());
            return true;
        }
    }
}
