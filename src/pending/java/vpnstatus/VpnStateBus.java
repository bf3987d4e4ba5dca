package vpnstatus;

import aa.b0;

import android.os.Handler;
import android.os.Looper;

import com.bratevex.vpncore.base.VPN;

import qf.f_2;
import qf.m_2;

public final class VpnStateBus {
    /**
     * Tasks posted here run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final m_2<VPN.VPNState> stateFlow;

    static {
        f_2 flow = b0.a(VPN.VPNState.NOT_CONNECTED);
        VpnStateHolder holder = VpnStateHolder.INSTANCE;
        StateFlowForwarder forwarder = new StateFlowForwarder(flow);
        VpnStateHolder.stateListeners.add(forwarder);
        // Seeds the flow with the current state, so a change made before this class loaded is not
        // hidden by the NOT_CONNECTED start value.
        forwarder.onStateChanged(VpnStateHolder.currentState);
        stateFlow = flow;
    }
}
