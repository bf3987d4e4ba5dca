package app.coroutines.internal;

import coroutine.Continuation;

/**
 * A job that also yields a value of type T.
 */
public interface Deferred<T> extends Job {
    Object awaitInternal(Continuation<? super T> continuation);

    T getCompleted();
}
