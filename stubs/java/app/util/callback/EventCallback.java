package app.util.callback;

/**
 * Stand-in for Firebase components' EventHandler (not served here), which EventSubscriber names.
 * Declarations only.
 */
public interface EventCallback<T> {
}
