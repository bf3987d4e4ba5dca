/*
 * Coroutine that is also a Deferred: getCompleted casts getCompletedInternal to T, and
 * awaitInternal hands the continuation to awaitCompletion. The second superclass argument is
 * always true.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public class DeferredCoroutine<T> extends AbstractCoroutine<T> implements Deferred<T> {

    public DeferredCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    public T getCompleted() {
        return (T) getCompletedInternal();
    }

    @Override
    public Object awaitInternal(Continuation<? super T> continuation) {
        return awaitCompletion((Continuation) continuation);
    }

}
