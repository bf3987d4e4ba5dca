package executors;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the task-continuation executor holder (obfuscated in its library, not served
 * here) that DelegatingCallback reads. Declarations only.
 */
public final class ExecutorHolder {
    public static ExecutorService executor;
}
