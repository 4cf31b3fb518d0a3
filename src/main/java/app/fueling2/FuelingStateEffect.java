/*
 * Reacts to startup events by sending the navigation controller back to the start screen once the
 * session is invalidated. Each invocation goes through create, which stores the event on a new
 * instance before invokeSuspend reads it.
 */
package app.fueling2;

import androidx.navigation.NavHostController;
import app.startup.SessionInvalidated;
import app.startup.StartupEvent;
import app.settings.AccountScreensKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run once per StartupEvent. Only a SessionInvalidated event leads to a call to
 * leaveForStart; every other event passes through with no effect.
 */
public final class FuelingStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; an instance built directly by the constructor keeps it null, and a null
     * event fails the instanceof test, so nothing happens.
     */
    public Object event;
    public final NavHostController navController;

    public FuelingStateEffect(NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object event, Object continuation) {
        // The cast means an argument that is not a StartupEvent fails with ClassCastException
        // before any new instance is made.
        return ((FuelingStateEffect) this.create(((StartupEvent) event), ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object event, Continuation continuation) {
        FuelingStateEffect effect = new FuelingStateEffect(this.navController, continuation);
        effect.event = event;
        return effect;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if(((StartupEvent)this.event) instanceof SessionInvalidated) {
            // No suspension point exists, so this navigation call completes before Unit is
            // returned.
            AccountScreensKt.leaveForStart(this.navController);
        }

        return Unit.INSTANCE;
    }
}
