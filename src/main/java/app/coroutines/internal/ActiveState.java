/*
 * Singleton NotCompleted marker whose toString prints "Active"; INSTANCE is the one shared value.
 */
package app.coroutines.internal;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
    public static final ActiveState INSTANCE= new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
