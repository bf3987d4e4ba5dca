package app.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * Scope that supplies the coroutine context for the coroutines started in it.
 */
public interface CoroutineScope {
    /**
     * Coroutines started in this scope take their context from here.
     */
    CoroutineContext getCoroutineContext();
}
