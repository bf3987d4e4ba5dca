/*
 * State listener that writes each state into a MutableStateFlow, so the flow's collectors see the
 * latest VPN state. StateFlow ignores a value equal to the current one.
 */
package vpnstatus;

import com.bratevex.vpncore.base.VPN;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowForwarder implements VPN.StateListener {
    public final MutableStateFlow<VPN.VPNState> stateFlow;

    @Override
    public final void onStateChanged(VPN.VPNState state) {
        Intrinsics.checkNotNullParameter(stateFlow, "$stateFlow");
        Intrinsics.checkNotNullParameter(state, "it");
        stateFlow.setValue(state);
    }

    public StateFlowForwarder(MutableStateFlow<VPN.VPNState> stateFlow) {
        this.stateFlow = stateFlow;
    }
}
