/*
 * Coroutine body that acts once all permissions in the multiple-permission state are granted and
 * the pending flag holds TRUE. It then clears the flag and sends ListShown, wrapping the activity
 * result launcher, to onRequest. invoke runs a fresh copy built by create with the same four
 * collaborators. The body returns Unit without suspending.
 */
package app.fueling;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.MultiplePermissionsState;

import app.events.ListShown;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class ResumePermissionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiplePermissionsState gate;
    public final ManagedActivityResultLauncher launcher;
    public final Function1 onRequest;
    /**
     * Mutable flag shared with whoever created this action. This body only reads it and writes
     * FALSE.
     */
    public final MutableState pending;

    public ResumePermissionAction(MultiplePermissionsState permissionCheck, Function1 function1, ManagedActivityResultLauncher listState, MutableState stateHolder, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        // Both granted permissions and a pending TRUE are needed. The pending value is cast to Boolean,
        // so it must hold a non-null Boolean.
        if (gate.getAllPermissionsGranted() && ((Boolean) pending.getValue()).booleanValue()) {
            // Because the flag is cleared before the callback runs, a later run with permissions
            // still granted sends nothing until the flag is set to TRUE again.
            pending.setValue(Boolean.FALSE);
            // The launcher is handed over inside the event; this action never launches it itself.
            onRequest.invoke(new ListShown(launcher));
        }
        return Unit.INSTANCE;
    }
}
