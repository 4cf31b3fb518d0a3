/*
 * Continuation for StateMachine.handleEvent. On resume, invokeSuspend saves the result, flags
 * label and re-enters handleEvent with a null event and this object. It returns whatever that call
 * returns.
 */
package app.consent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public final StateMachine owner;
    public Object result;
    public int label;
    public StateMachine machine;

    public SuspendStateContinuation(StateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
