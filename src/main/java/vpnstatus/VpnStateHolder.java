/*
 * Static store of the current VPN state, the state and traffic listener lists, and byte counters.
 * setState ignores a state equal to the current one. Otherwise it records the new state at once,
 * on the calling thread, and posts its delivery to listeners on the main thread through
 * VpnStateBus.
 */
package vpnstatus;

import com.bratevex.vpncore.base.VPN;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStateHolder {

    /**
     * volatile, so a state written by setState on one thread is seen by reads on other threads.
     */
    public static volatile VPN.VPNState currentState;
    public static final List<VPN.StateListener> stateListeners;
    /** Called on the engine's thread with each byte count (rxBytesTotal/txBytesTotal, rxBytes/txBytes the change). */
    public static final List<VPN.TrafficListener> trafficListeners;
    public static long rxBytes;
    public static long txBytes;
    public static long rxBytesTotal;
    public static long txBytesTotal;

    static {
        currentState = VPN.VPNState.NOT_CONNECTED;
        // Iterated on the main thread by StateDispatchTask.
        stateListeners = new LinkedList<>();
        // A CopyOnWriteArrayList can be iterated while listeners are added or removed without a
        // ConcurrentModificationException.
        trafficListeners = new CopyOnWriteArrayList<>();
    }

    public static final void setState(VPN.VPNState state) {
        // Setting NOT_CONNECTED at startup matches the initial state and posts nothing.
        if (currentState == state) {
            return;
        }
        currentState = state;
        VpnStateBus.mainHandler.post(new StateDispatchTask(state));
    }

}
