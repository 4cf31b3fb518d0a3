/*
 * Resumption object for the suspending handleStatus of a FuelingStatusCollector, carrying the
 * resumed result, a label and two saved values between calls.
 */
package fueling2;

import fueling.status.FuelingStatus;

public final class FuelingPollingContinuation extends j7.c_2 {
    public final FuelingStatusCollector owner;

    public Object result;
    public int label;

    public FuelingStatus machine;
    public FuelingStatusCollector dispenser;

    public FuelingPollingContinuation(FuelingStatusCollector fuelingPollingStateMachine, h7.f_2 continuation) {
        super(continuation);
        this.owner = fuelingPollingStateMachine;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The top bit of label is set before handleStatus is re-entered with this object and a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleStatus(null, this);
    }
}
