package vpnstatus;

import com.bratevex.vpncore.VpnStatusService;
import com.bratevex.vpncore.base.VPN;

import df.Intrinsics;

/**
 * Passes a state, fixed at construction, to the service's updateState when run.
 */
public final class ServiceStateTask implements Runnable {
    public final VpnStatusService service;
    public final VPN.VPNState state;

    public final void run() {
        VpnStatusService service = this.service;
        VPN.VPNState state = this.state;
        int i = VpnStatusService.SERVICE_ID;
        Intrinsics.f(service, "this$0");
        Intrinsics.f(state, "$state");
        service.updateState(state);
    }

    public ServiceStateTask(VpnStatusService service, VPN.VPNState state) {
        this.service = service;
        this.state = state;
    }
}
