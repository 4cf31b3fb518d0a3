/*
 * Runs a one-step coroutine body that hands GetAccountDetails.INSTANCE to the stored callback,
 * then returns Unit without ever suspending. Each invoke goes through create, so the callback is
 * shared but the continuation is new for each run.
 */
package app.events;

import account.actions.GetAccountDetails;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitialEventEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 emitter;

    public InitialEventEmitter(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.emitter = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialEventEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the callback and the new continuation carry into the
        // copy.
        return new InitialEventEmitter(this.emitter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Sends the singleton once per run, so calling invoke twice sends it twice.
        this.emitter.invoke(GetAccountDetails.INSTANCE);
        return Unit.INSTANCE;
    }
}
