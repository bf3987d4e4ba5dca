package ads;

/**
 * Stand-in for a listener type of a library that CommonUtils implements; that library is not
 * served here. Declarations only.
 */
public interface Listener {
}
