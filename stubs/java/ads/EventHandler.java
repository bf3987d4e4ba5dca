package ads;

/**
 * Stand-in for an event callback of a library that CommonUtils implements; that library is not
 * served here. Declarations only.
 */
public interface EventHandler {
    void onEvent();
}
