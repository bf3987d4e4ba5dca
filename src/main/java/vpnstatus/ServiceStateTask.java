/*
 * Runnable that hands a captured VPN state to service.updateState on whatever thread runs it. Both
 * fields are checked for null when run() executes, not when the task is built.
 */
package vpnstatus;

import com.bratevex.vpncore.VpnStatusService;
import com.bratevex.vpncore.base.VPN;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceStateTask implements Runnable {
    public final VpnStatusService service;
    public final VPN.VPNState state;

    public final void run() {
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(state, "$state");
        service.updateState(state);
    }

    public ServiceStateTask(VpnStatusService service, VPN.VPNState state) {
        this.service = service;
        this.state = state;
    }
}
