/*
 * Runs a stored no-argument callback when the captured lifecycle event is ON_RESUME and does
 * nothing for any other event. The event is fixed when the instance is built, and create copies it
 * with the callback into each fresh run, so one instance always takes the same branch.
 */
package app.events;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lifecycle.Event event;
    public final Function0<Unit> callback;

    public ResumeEventHandler(Lifecycle.Event lifecycleEvent, Function0<Unit> action, Continuation continuation) {
        super(2, continuation);
        this.event = lifecycleEvent;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeEventHandler(this.event, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null event makes this switch throw NullPointerException, since a Java switch on an
        // enum reads its ordinal.
        switch (this.event) {
            case ON_RESUME:
                // Any exception thrown by the callback propagates out of invokeSuspend.
                this.callback.invoke();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
