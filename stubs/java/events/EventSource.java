package events;

import billingstate.BillingUpdate;

/**
 * Stand-in for the event source (obfuscated in its library, not served here) whose listener
 * DelegatingCallback implements. Declarations only.
 */
public final class EventSource {
    public interface EventListener {
        void onEvent(BillingUpdate update);
    }
}
