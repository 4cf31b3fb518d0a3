package app.ui.stations;

import app.fueling.action.StopLocationListener;
import app.function.BinaryFunction;
import app.function.UnaryFunction;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import mapstate.CameraMoveReason;
import mapstate.CameraTracker;
import suspension.SuspendState;

/**
 * Effect that stops location listening when the camera's last move came from a gesture.
 */
public final class CameraGestureHandler extends SuspendingLambda implements BinaryFunction {
    public final CameraTracker $cameraGestureTracker;
    public final UnaryFunction $onAction;

    public CameraGestureHandler(CameraTracker cameraTracker, UnaryFunction function1, Resumable continuation) {
        super(2, continuation);
        this.$cameraGestureTracker = cameraTracker;
        this.$onAction = function1;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new CameraGestureHandler(this.$cameraGestureTracker, this.$onAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraGestureHandler) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CameraMoveReason cameraMoveReason = (CameraMoveReason) this.$cameraGestureTracker.reason.getValue();
        // Unlike CameraMoveListener this does not wait for the camera to rest; every other reason,
        // NO_MOVEMENT_YET included, leaves listening untouched.
        switch (cameraMoveReason) {
            case GESTURE:
                this.$onAction.invoke(StopLocationListener.instance);
                break;
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
