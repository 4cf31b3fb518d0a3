/*
 * Holds the owning EventSender, a name, the resumed value and label; t stores the value, sets
 * label's sign bit and calls sendEvent again with a null first argument and this object.
 */
package app.refuel2;

/** Suspended state of {@link EventSender#sendEvent}. */
public final class RuleContinuation extends j7.c_2 {
    public EventSender step;
    public String name;
    public Object result;
    public int label;
    public final EventSender this$0;

    public RuleContinuation(EventSender eventSender, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = eventSender;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendEvent(null, this);
    }
}
