/*
 * Picks a Delay once, when the class loads. If the system property kotlinx.coroutines.main.delay
 * is true, the main dispatcher is used when it implements Delay. Otherwise, or when the property
 * is false, DefaultExecutor.INSTANCE is used.
 */
package app.coroutines.internal;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class DispatcherConfig {
    public static final boolean useMainDelay;
    public static final Delay delayDispatcher;

    static {
        Delay delay;
        // The property defaults to false when unset.
        boolean enabled = SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false);
        useMainDelay = enabled;
        if (enabled) {
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            MainDispatchersKt.isMissing(mainDispatcher);
            delay = mainDispatcher instanceof Delay ? (Delay)mainDispatcher : null;
            if (delay == null) {
                delay = DefaultExecutor.INSTANCE;
            }
        } else {
            delay = DefaultExecutor.INSTANCE;
        }

        delayDispatcher = delay;
    }
}
