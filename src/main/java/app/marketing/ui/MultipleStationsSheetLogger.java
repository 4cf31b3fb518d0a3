/*
 * Suspend lambda that reports a screen view for the "HomeMultipleStationsBottomSheet" sheet
 * through the captured EventForwarder. Running it builds a fresh copy via create, bound to the
 * given continuation, then runs its body once; the body never suspends.
 */
package app.marketing.ui;

import analytics.ScreenViewEvent;

import app.delegates.EventForwarder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MultipleStationsSheetLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventForwarder tracker;

    public MultipleStationsSheetLogger(EventForwarder eventForwarder, Continuation continuation) {
        super(2, continuation);
        this.tracker = eventForwarder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope for the cast; create then ignores it. p builds a fresh instance, so each
        // invoke starts from new state.
        MultipleStationsSheetLogger multipleStationsSheetLogger = (MultipleStationsSheetLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        multipleStationsSheetLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the tracker carries over to the new instance; the first argument to create is
        // dropped.
        return new MultipleStationsSheetLogger(this.tracker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure Result this throws its exception before any event is
        // sent.
        ResultKt.throwOnFailure(obj);
        this.tracker.forward(new ScreenViewEvent("HomeMultipleStationsBottomSheet", null));
        return Unit.INSTANCE;
    }
}
