/*
 * Coroutine body that, when a fueling status is present, navigates to a progress route built from
 * that status's process id and state. The Function2 entry point builds a fresh copy through create
 * with the same status and controller, then runs invokeSuspend on it. Nothing in the body
 * suspends, so each run finishes in one call, and a null status makes it do nothing.
 */
package app.fueling2;

import androidx.navigation.NavHostController;
import fueling.status.FuelingStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FuelingProgressNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * May be null; it is the only thing that decides whether navigation happens.
     */
    public final FuelingStatus fuelingSession;
    public final NavHostController navController;

    public FuelingProgressNavigation(FuelingStatus fuelingStatus, NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.fuelingSession = fuelingStatus;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies both fields into a new instance bound to the given continuation; the
        // result of invokeSuspend is dropped and Unit returned instead.
        FuelingProgressNavigation fuelingProgressNavigation = (FuelingProgressNavigation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fuelingProgressNavigation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FuelingProgressNavigation(this.fuelingSession, this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FuelingStatus fuelingStatus = this.fuelingSession;
        if (fuelingStatus != null) {
            NavHostController navController = this.navController;
            // Each of these checks throws if its value is null, so a status with a null process id
            // or state stops before navigating.
            Intrinsics.checkNotNullParameter(navController, "<this>");
            String state = fuelingStatus.fuelingState.getState();
            String str = fuelingStatus.fuelingProcessId;
            Intrinsics.checkNotNullParameter(str, "fuelingProcessId");
            Intrinsics.checkNotNullParameter(state, "fuelingState");
            // Example: process id p1 and state S give the route fueling_progress/p1/S; no
            // navigation options or navigator extras are passed.
            navController.navigate("fueling_progress/" + str + "/" + state, null, null);
        }
        return Unit.INSTANCE;
    }
}
