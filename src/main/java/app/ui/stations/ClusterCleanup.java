/*
 * Coroutine effect that tells the cluster manager held in a MutableState that the map camera is
 * idle, so it can recluster for the new view. Nothing happens while the camera is still moving or
 * when no manager is stored yet. create copies the camera state and holder into a new instance,
 * and invoke runs it immediately without suspending.
 */
package app.ui.stations;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.google.maps.android.clustering.ClusterManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.maps.android.compose.CameraPositionState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClusterCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $clusterManagerState$delegate;
    public final CameraPositionState $cameraTracker;

    public ClusterCleanup(CameraPositionState cameraTracker, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$cameraTracker = cameraTracker;
        this.$clusterManagerState$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClusterCleanup(this.$cameraTracker, this.$clusterManagerState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClusterCleanup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CameraPositionState cameraTracker = this.$cameraTracker;
        MutableState readOnlyState = this.$clusterManagerState$delegate;
        // A run during a move has no effect; only a run seen after the move ends reaches
        // onCameraIdle.
        if (!cameraTracker.isMoving()) {
            ClusterManager value = (ClusterManager) readOnlyState.getValue();
            // A null value means no manager exists yet, and it is skipped instead of dereferenced.
            if (value != null) {
                value.onCameraIdle();
            }
        }
        return Unit.INSTANCE;
    }
}
