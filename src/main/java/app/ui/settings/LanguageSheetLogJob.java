/*
 * Coroutine body that forwards one LanguageBottomSheet screen-view event through the held
 * EventForwarder every time it is run. invoke builds a copy bound to the given continuation
 * through create and runs invokeSuspend, which returns Unit in the same call.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import app.delegates.EventForwarder;

import analytics.ScreenViewEvent;



public final class LanguageSheetLogJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EventForwarder tracker;

    public LanguageSheetLogJob(EventForwarder tracker, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LanguageSheetLogJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the tracker carries over into the copy; the value argument is ignored.
        return new LanguageSheetLogJob(this.tracker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The event's second argument is null; each run sends exactly one event, with no check for
        // earlier sends.
        this.tracker.forward(new ScreenViewEvent("LanguageBottomSheet", null));
        return Unit.INSTANCE;
    }
}
