package app.coroutines.internal;

import app.firebase.installer.SystemProps;

import dispatch.MainDispatcherHolder;

public final class DispatcherConfig {
    public static final boolean useMainDelay;
    public static final Delay delayDispatcher;

    static {
        Delay delay;
        // Off unless the system property is set; the default is false.
        boolean enabled = SystemProps.getBoolean("kotlinx.coroutines.main.delay", false);
        useMainDelay = enabled;
        if (enabled) {
            kotlinx.coroutines.a_2 dispatcher = Dispatchers.dispatcher;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            mainDispatcher.checkAvailable();
            // The main dispatcher supplies delays only if it implements Delay; otherwise the
            // fallback is used.
            delay = mainDispatcher instanceof Delay ? (Delay)mainDispatcher : null;
            if (delay == null) {
                delay = kotlinx.coroutines.c_2.F;
            }
        } else {
            delay = kotlinx.coroutines.c_2.F;
        }

        delayDispatcher = delay;
    }
}
