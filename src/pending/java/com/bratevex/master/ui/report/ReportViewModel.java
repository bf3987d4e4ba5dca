package com.bratevex.master.ui.report;

import coroutines.FlowFactory;

import androidx.lifecycle.ViewModel;

import app.storage.CacheStore;

import com.bratevex.master.manager.VpnManager;
import com.bratevex.network.model.Server;

import flow.LifecycleFlow;
import flow.ServerLiveData;

/**
 * View model for the report screen, exposing the VPN manager's current server.
 */
public final class ReportViewModel extends ViewModel {
    public final LifecycleFlow<Server> currentServer;
    public final CacheStore preferences;
    public final ServerLiveData<Boolean> enabledFlow;

    public ReportViewModel(VpnManager vpnManager, CacheStore cacheStore) {
        this.preferences = cacheStore;
        this.currentServer = vpnManager.currentServer;
        // Starts out enabled.
        this.enabledFlow = FlowFactory.create(Boolean.TRUE);
    }

}
