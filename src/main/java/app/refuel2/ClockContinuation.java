/*
 * Holds the resumed value and label for ClockSource.read; t stores the value, sets the sign bit of
 * label and calls read again with this object.
 */
package app.refuel2;

import app.clock.ClockSource;

/** Suspended state of {@link ClockSource#read}. */
public final class ClockContinuation extends j7.c_2 {
    public Object result;
    public int label;
    public final ClockSource this$0;

    public ClockContinuation(ClockSource clockSource, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = clockSource;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.read(this);
    }
}
