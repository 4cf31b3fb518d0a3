/*
 * Coroutine body that sends one screen-view event named FoodDetailsBottomSheet through the held
 * EventForwarder each time it runs. invoke copies the lambda via create with the new continuation
 * and runs invokeSuspend, which completes immediately and returns Unit.
 */
package app.compose.lambdas;

import kotlinx.coroutines.CoroutineScope;

import app.delegates.EventForwarder;

import analytics.ScreenViewEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class FoodDetailsSheetLogJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EventForwarder tracker;

    public FoodDetailsSheetLogJob(EventForwarder tracker, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not kept; only the tracker carries over into the copy.
        return ((FoodDetailsSheetLogJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FoodDetailsSheetLogJob(this.tracker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any event is sent, so a failed resume logs nothing.
        ResultKt.throwOnFailure(result);
        this.tracker.forward(new ScreenViewEvent("FoodDetailsBottomSheet", null));
        return Unit.INSTANCE;
    }
}
