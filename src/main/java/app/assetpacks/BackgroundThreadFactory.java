/*
 * Supplies one shared ThreadFactory that gives every thread the fixed name
 * AssetPackBackgroundExecutor, so those threads are easy to tell apart.
 */
package app.assetpacks;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    public static final ThreadFactory factory = new BackgroundThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
