package app.fueling;

import M.j0_2;

import app.events.ListShown;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import l3.B_2;

public final class ResumePermissionAction extends SuspendLambda implements Function2 {
    public final w3.a_2 gate;
    public final b.l_2 launcher;
    public final Function1 onRequest;
    public final j0_2 pending;

    public ResumePermissionAction(w3.a_2 permissionCheck, Function1 function1, b.l_2 listState, j0_2 stateHolder, Continuation continuation) {
        super(2, continuation);
        this.gate = permissionCheck;
        this.onRequest = function1;
        this.launcher = listState;
        this.pending = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumePermissionAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new ResumePermissionAction(gate, onRequest, launcher, pending, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // Both the gate's a() and a pending TRUE are needed. The pending value is cast to Boolean,
        // so it must hold a non-null Boolean.
        if (((w3.d_2) gate).a() && ((Boolean) pending.getValue()).booleanValue()) {
            // Cleared before ListShown is sent, so a later run does nothing until the flag is set
            // to TRUE again.
            pending.setValue(Boolean.FALSE);
            onRequest.invoke(new ListShown(launcher));
        }
        return Unit.INSTANCE;
    }
}
