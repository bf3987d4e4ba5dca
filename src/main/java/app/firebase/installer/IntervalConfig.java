/*
 * AutoValue value type holding a start, an end and a step, each in milliseconds.
 */
package app.firebase.installer;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IntervalConfig {
    public abstract long getStartMillis();
    public abstract long getEndMillis();
    public abstract long getStepMillis();
}
