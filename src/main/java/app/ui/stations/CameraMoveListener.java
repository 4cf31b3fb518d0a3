package app.ui.stations;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.fueling.action.UpdateCameraLocation;
import app.function.BinaryFunction;
import app.function.UnaryFunction;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import mapstate.CameraMoveReason;
import mapstate.CameraTracker;
import state.SnapshotStateValue;
import suspension.SuspendState;

/**
 * Effect that reports the camera target and zoom after a gesture-driven move ends.
 */
public final class CameraMoveListener extends SuspendingLambda implements BinaryFunction {
    public final CameraTracker $cameraMoveTracker;
    public final UnaryFunction $onAction;

    public CameraMoveListener(CameraTracker cameraTracker, UnaryFunction function1, Resumable continuation) {
        super(2, continuation);
        this.$cameraMoveTracker = cameraTracker;
        this.$onAction = function1;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new CameraMoveListener(this.$cameraMoveTracker, this.$onAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraMoveListener) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CameraTracker cameraMoveTracker = this.$cameraMoveTracker;
        CameraMoveReason cameraMoveReason = (CameraMoveReason) cameraMoveTracker.reason.getValue();
        // Before the first camera move there is no position worth reporting.
        if (cameraMoveReason == CameraMoveReason.NO_MOVEMENT_YET) {
            return UnitValue.INSTANCE;
        }
        // Report the new camera position once a user gesture has come to rest
        if (!((Boolean) cameraMoveTracker.moving.getValue()).booleanValue() && (CameraMoveReason) cameraMoveTracker.reason.getValue() == CameraMoveReason.GESTURE) {
            // Target and zoom come from the same position state; a move with any reason other than
            // GESTURE is never reported, even when it ends.
            SnapshotStateValue state = cameraMoveTracker.cameraPosition;
            LatLng target = ((CameraPosition) state.getValue()).target;
            float zoom = ((CameraPosition) state.getValue()).zoom;
            this.$onAction.invoke(new UpdateCameraLocation(target, zoom));
        }
        return UnitValue.INSTANCE;
    }
}
