/*
 * Writes a captured boolean into a Compose MutableState when run as a coroutine. The Function2
 * entry point makes a copy through create with the same flag and state holder, then runs its body
 * once without suspending.
 */
package app.fueling2;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fixed at construction; every run of this instance or of its copies writes the same value.
     */
    public final boolean enabled;
    public final MutableState permissionState;

    public PermissionStateSetter(boolean enabled, MutableState permissionState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.permissionState = permissionState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissionStateSetter)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new PermissionStateSetter(this.enabled, this.permissionState, continuation);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableState state = this.permissionState;
        // The primitive is boxed because MutableState holds objects, so readers see Boolean.TRUE
        // or Boolean.FALSE.
        Boolean value = enabled;
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
