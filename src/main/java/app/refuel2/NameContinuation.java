/*
 * Holds a name string, the resumed value and label for MultiHandler.findStationById; t stores the
 * value, sets label's top bit and re-enters findStationById with a null first argument.
 */
package app.refuel2;

import app.util.MultiHandler;

/** Suspended state of {@link MultiHandler#findStationById}. */
public final class NameContinuation extends j7.c_2 {
    public String name;
    public Object result;
    public int label;
    public final MultiHandler this$0;

    public NameContinuation(MultiHandler multiHandler, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = multiHandler;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findStationById(null, this);
    }
}
