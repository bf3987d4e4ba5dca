/*
 * Supplies one shared ThreadFactory whose every thread is named UpdateListenerExecutor, so those
 * threads can be told apart.
 */
package app.assetpacks;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
    public static final ThreadFactory factory = new UpdateListenerThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
