/*
 * Coroutine body that forwards one TutorialBeginEvent through the captured EventForwarder each
 * time it runs. create ignores its argument and copies the forwarder into a new instance. invoke
 * builds that instance and calls invokeSuspend directly, so the event goes out synchronously with
 * no suspension point, and the result is always Unit.
 */
package app.consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import analytics.TutorialBeginEvent;
import app.delegates.EventForwarder;

public final class LoadDefaultStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventForwarder repository;

    public LoadDefaultStateContinuation(EventForwarder repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDefaultStateContinuation(this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadDefaultStateContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.repository.forward(TutorialBeginEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
