package billingstate;

/**
 * Stand-in for the connected state (obfuscated in its library, not served here) whose updates
 * DelegatingCallback queues. Declarations only.
 */
public class ConnectedState {
}
