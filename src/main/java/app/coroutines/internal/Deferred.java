/*
 * Job whose result can be awaited through a continuation or read directly with getCompleted.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface Deferred<T> extends Job {
    Object awaitInternal(Continuation<? super T> continuation);

    T getCompleted();
}
