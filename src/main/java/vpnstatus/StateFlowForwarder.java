package vpnstatus;

import com.bratevex.vpncore.base.VPN;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Copies each state it is given into stateFlow. VpnStateBus registers it as a state listener.
 */
public final class StateFlowForwarder implements VPN.StateListener {
    public final MutableStateFlow<VPN.VPNState> stateFlow;

    @Override
    public final void onStateChanged(VPN.VPNState state) {
        MutableStateFlow<VPN.VPNState> flow = this.stateFlow;
        Intrinsics.checkNotNullParameter(flow, "$stateFlow");
        Intrinsics.checkNotNullParameter(state, "it");
        flow.setValue(state);
    }

    public StateFlowForwarder(MutableStateFlow<VPN.VPNState> stateFlow) {
        this.stateFlow = stateFlow;
    }
}
