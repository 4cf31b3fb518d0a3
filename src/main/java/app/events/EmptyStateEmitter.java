/*
 * Runs a one-step coroutine body that passes LoadSettings.INSTANCE to the stored callback and
 * finishes without suspending. Calling invoke builds a fresh copy through create that shares the
 * same callback, then runs it at once.
 */
package app.events;

import app.settings.LoadSettings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyStateEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 state;

    public EmptyStateEmitter(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.state = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((EmptyStateEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyStateEmitter(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failed Result; otherwise the callback runs exactly once per
        // invocation.
        ResultKt.throwOnFailure(obj);
        this.state.invoke(LoadSettings.INSTANCE);
        return Unit.INSTANCE;
    }
}
