/*
 * Reads the current status of a permission state once and reports it to a callback as a
 * PermissionResult. invoke builds a fresh instance through create, which carries over the same
 * state and callback, and runs its body straight through without suspending.
 */
package app.events;

import app.permission.PermissionResult;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Turns the status into a PermissionResult: Granted emits true, Denied emits false. Any other
 * status, including null, emits nothing.
 */
public final class PermissionStateEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionState connectivity;
    public final Function1 emitter;

    public PermissionStateEmitter(PermissionState permissionSource, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.connectivity = permissionSource;
        this.emitter = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionStateEmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured references; the scope argument is not kept.
        return new PermissionStateEmitter(this.connectivity, this.emitter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before the status is read.
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if the source is not a MutablePermissionState.
        PermissionStatus status = ((MutablePermissionState) this.connectivity).getStatus();
        // The status is read once per run, so a change after this point is reported only on the
        // next run; for example Denied, then Granted between two runs, emits false and then true.
        boolean z = status instanceof PermissionStatus.Granted;
        Function1 function1 = this.emitter;
        if (z) {
            function1.invoke(new PermissionResult(true));
        } else if (status instanceof PermissionStatus.Denied) {
            function1.invoke(new PermissionResult(false));
        }
        return Unit.INSTANCE;
    }
}
