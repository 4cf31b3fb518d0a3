package app.ui.stations;

import app.function.BinaryFunction;
import basics.UnitValue;
import clustering.ClusterController;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import mapstate.CameraTracker;
import state.MutableStateValue;
import suspension.SuspendState;

/**
 * Effect that lets the cluster controller recluster once the camera has come to rest.
 */
public final class ClusterCleanup extends SuspendingLambda implements BinaryFunction {
    public final MutableStateValue $clusterManagerState$delegate;
    public final CameraTracker $cameraTracker;

    public ClusterCleanup(CameraTracker cameraTracker, MutableStateValue state, Resumable continuation) {
        super(2, continuation);
        this.$cameraTracker = cameraTracker;
        this.$clusterManagerState$delegate = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new ClusterCleanup(this.$cameraTracker, this.$clusterManagerState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClusterCleanup) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CameraTracker cameraTracker = this.$cameraTracker;
        MutableStateValue readOnlyState = this.$clusterManagerState$delegate;
        // While the camera is still moving nothing happens; onCameraIdle is only called for a
        // resting camera.
        if (!((Boolean) cameraTracker.moving.getValue()).booleanValue()) {
            ClusterController value = (ClusterController) readOnlyState.getValue();
            // The controller state is still null until ClusterManagerSetup has created one; then
            // this run does nothing.
            if (value != null) {
                value.onCameraIdle();
            }
        }
        return UnitValue.INSTANCE;
    }
}
