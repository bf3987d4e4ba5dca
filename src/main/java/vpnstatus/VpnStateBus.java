/*
 * Holds the main-thread Handler used to dispatch state changes and a read-only StateFlow that
 * mirrors VPN state. The class is initialized on first use, for example by the first state change
 * in VpnStateHolder.setState. At that point a forwarder is registered as a state listener.
 */
package vpnstatus;

import android.os.Handler;
import android.os.Looper;

import com.bratevex.vpncore.base.VPN;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VpnStateBus {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final StateFlow<VPN.VPNState> stateFlow;

    static {
        MutableStateFlow<VPN.VPNState> flow = StateFlowKt.MutableStateFlow(VPN.VPNState.NOT_CONNECTED);
        StateFlowForwarder forwarder = new StateFlowForwarder(flow);
        VpnStateHolder.stateListeners.add(forwarder);
        // Seeds the flow with the state held now, since changes made before this registration were
        // never forwarded. If a setState call triggered this, the state it posts later sets the
        // same value again and has no effect.
        forwarder.onStateChanged(VpnStateHolder.currentState);
        stateFlow = flow;
    }
}
