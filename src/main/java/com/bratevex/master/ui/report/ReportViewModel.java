/*
 * Reads the current-server flow and the IP lookup from VpnManager once, at construction, so the
 * screen sees the same Flow and Deferred for the whole life of the view model.
 */
package com.bratevex.master.ui.report;

import androidx.lifecycle.ViewModel;

import app.storage.CacheStore;

import com.bratevex.master.manager.VpnManager;
import com.bratevex.network.model.Server;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model for the report screen, exposing the VPN manager's current server and IP lookup.
 */
public final class ReportViewModel extends ViewModel {
    public final Flow<Server> currentServer;
    public final Deferred<VpnManager.IpInfo> ipInfo;
    public final CacheStore preferences;
    public final MutableStateFlow<Boolean> enabledFlow;

    public ReportViewModel(VpnManager vpnManager, CacheStore cacheStore) {
        this.preferences = cacheStore;
        this.currentServer = vpnManager.getCurrentVps();
        this.ipInfo = vpnManager.getGetIp();
        // Starts as true; because the state flow is public and mutable, the screen can change it
        // later.
        this.enabledFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }

}
