package billingstate;

/**
 * Stand-in for the update event (obfuscated in its library, not served here) that
 * DelegatingCallback forwards. Declarations only.
 */
public final class BillingUpdate {
}
