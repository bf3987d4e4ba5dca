/*
 * Runnable that VpnStateHolder.setState posts to the main handler. It delivers one captured state
 * to every registered state listener in list order.
 */
package vpnstatus;

import com.bratevex.vpncore.base.VPN;

import kotlin.jvm.internal.Intrinsics;

public final class StateDispatchTask implements Runnable {
    public final VPN.VPNState state;

    public final void run() {
        Intrinsics.checkNotNullParameter(state, "$state");
        for (VPN.StateListener listener : VpnStateHolder.stateListeners) {
            listener.onStateChanged(state);
        }
    }

    public StateDispatchTask(VPN.VPNState state) {
        this.state = state;
    }
}
