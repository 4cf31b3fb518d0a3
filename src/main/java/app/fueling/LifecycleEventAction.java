/*
 * Coroutine body that turns one captured Lifecycle.Event into a screen event. ON_RESUME sends
 * ScreenShown and ON_STOP sends ScreenHidden to onAction, and every other event is ignored. invoke
 * runs a fresh copy built by create, which carries the same event and callback.
 */
package app.fueling;

import androidx.lifecycle.Lifecycle;

import app.events.ScreenHidden;
import app.events.ScreenShown;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class LifecycleEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lifecycle.Event event;
    public final Function1 onAction;

    public LifecycleEventAction(Lifecycle.Event lifecycleEvent, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.event = lifecycleEvent;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleEventAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new LifecycleEventAction(event, onAction, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the raw ordinal instead of switching on the enum, so the result depends on the
        // declaration order of Lifecycle.Event.
        int ordinal = event.ordinal();
        // Ordinal 2 is ON_RESUME, ordinal 4 is ON_STOP.
        if (ordinal == 2) {
            onAction.invoke(ScreenShown.INSTANCE);
        } else if (ordinal == 4) {
            onAction.invoke(ScreenHidden.INSTANCE);
        }
        // Reached for every event. Ordinals other than 2 and 4, such as ON_PAUSE at 3, send
        // nothing.
        return Unit.INSTANCE;
    }
}
