package holders;

import billingstate.BillingUpdate;
import events.EventSource;

import java.util.List;

/**
 * Stand-in for the listener holder (obfuscated in its library, not served here) that
 * DelegatingCallback forwards events to. Declarations only.
 */
public final class ListenerHolder {
    public EventSource.EventListener state;
    public List<BillingUpdate> pendingUpdates;
}
