package lazyinit;

/**
 * Stand-in for the lazy-value holder (obfuscated in its library, not served here) whose
 * initializer ServersMenuHandler implements. Declarations only.
 */
public final class LazyValue {
    public interface Initializer {
        Object initialize();
    }
}
