/*
 * Coroutine effect that reports where the map camera settled after a user gesture. It reads the
 * move reason and the moving flag from the CameraPositionState and, when a gesture-driven move has
 * stopped, sends an UpdateCameraLocation holding the target and zoom to the action callback.
 * create clones the captured state and callback for a new continuation, and invoke runs the body
 * at once without suspending.
 */
package app.ui.stations;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.fueling.action.UpdateCameraLocation;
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

public final class CameraMoveListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState $cameraMoveTracker;
    public final Function1 $onAction;

    public CameraMoveListener(CameraPositionState cameraTracker, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$cameraMoveTracker = cameraTracker;
        this.$onAction = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraMoveListener(this.$cameraMoveTracker, this.$onAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraMoveListener) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CameraPositionState cameraMoveTracker = this.$cameraMoveTracker;
        CameraMoveStartedReason cameraMoveReason = cameraMoveTracker.getCameraMoveStartedReason();
        // Returns before the camera has moved at all, so the starting position is not reported.
        if (cameraMoveReason == CameraMoveStartedReason.NO_MOVEMENT_YET) {
            return Unit.INSTANCE;
        }
        // Report the new camera position once a user gesture has come to rest
        if (!cameraMoveTracker.isMoving() && cameraMoveTracker.getCameraMoveStartedReason() == CameraMoveStartedReason.GESTURE) {
            // The position is read only after isMoving is false, so it holds the resting values; a
            // gesture that ends at zoom 12.5 sends that 12.5 with the final centre.
            CameraPosition state = cameraMoveTracker.getPosition();
            LatLng target = state.target;
            float zoom = state.zoom;
            this.$onAction.invoke(new UpdateCameraLocation(target, zoom));
        }
        return Unit.INSTANCE;
    }
}
