/*
 * Contract for registering a callback for an event type together with an Executor.
 */
package app.util.callback;

import java.util.concurrent.Executor;

public interface EventSubscriber {
	<T> void subscribe(Class<T> eventClass, Executor executor, EventCallback<? super T> subscriber);
}
