/*
 * Coroutine effect that checks why the map camera last started moving and, when the reason is a
 * user gesture, sends StopLocationListener.instance to the action callback. create rebuilds the
 * lambda with the same camera state and callback for a new continuation. invoke runs it straight
 * away, and the body completes without suspending.
 */
package app.ui.stations;

import app.fueling.action.StopLocationListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.maps.android.compose.CameraMoveStartedReason;
import com.google.maps.android.compose.CameraPositionState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CameraGestureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState $cameraGestureTracker;
    public final Function1 $onAction;

    public CameraGestureHandler(CameraPositionState cameraTracker, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$cameraGestureTracker = cameraTracker;
        this.$onAction = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraGestureHandler(this.$cameraGestureTracker, this.$onAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraGestureHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CameraMoveStartedReason cameraMoveReason = this.$cameraGestureTracker.getCameraMoveStartedReason();
        // Only GESTURE reaches the callback; every other reason, such as NO_MOVEMENT_YET, falls to
        // the default branch and does nothing.
        switch (cameraMoveReason) {
            case GESTURE:
                // One stop action is sent per run, so each launch of this effect while the reason
                // is GESTURE calls the callback again.
                this.$onAction.invoke(StopLocationListener.instance);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
