package vpnstatus;

import com.bratevex.vpncore.base.VPN;

import df.Intrinsics;

import qf.f_2;

/**
 * Copies each state it is given into stateFlow. VpnStateBus registers it as a state listener.
 */
public final class StateFlowForwarder implements VPN.StateListener {
    public final f_2 stateFlow;

    @Override
    public final void onStateChanged(VPN.VPNState state) {
        f_2 flow = this.stateFlow;
        Intrinsics.f(flow, "$stateFlow");
        Intrinsics.f(state, "it");
        flow.setValue(state);
    }

    public StateFlowForwarder(f_2 stateFlow) {
        this.stateFlow = stateFlow;
    }
}
