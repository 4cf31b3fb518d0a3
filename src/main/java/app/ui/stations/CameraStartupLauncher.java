/*
 * Coroutine effect that decides how the station map camera follows the current location. While the
 * shared flag is false and the location differs from the fixed start coordinate, it launches
 * CameraMoveToCenter for an instant jump. Otherwise it launches the coroutine built by
 * CameraMoveCoroutineKt.moveCamera. Both children are launched in the captured scope rather than
 * awaited, so this body returns at once while they run on.
 */
package app.ui.stations;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import app.station.ui2.StationUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.maps.android.compose.CameraPositionState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CameraStartupLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StationUiState $state;
    public final MutableState $firstPositionChange$delegate;
    public final CoroutineScope $scope;
    public final CameraPositionState $cameraManager;

    public CameraStartupLauncher(StationUiState stationUiState, MutableState readOnlySheetState, CoroutineScope coroutineScopeHolder, CameraPositionState cameraTracker, Continuation continuation) {
        super(2, continuation);
        this.$state = stationUiState;
        this.$firstPositionChange$delegate = readOnlySheetState;
        this.$scope = coroutineScopeHolder;
        this.$cameraManager = cameraTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraStartupLauncher(this.$state, this.$firstPositionChange$delegate, this.$scope, this.$cameraManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((CameraStartupLauncher) create((CoroutineScope) coroutineScopeHolder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        MutableState readOnlySheetState = this.$firstPositionChange$delegate;
        // Unboxes the flag directly; a null value in the state throws NullPointerException here.
        boolean booleanValue = ((Boolean) readOnlySheetState.getValue()).booleanValue();
        LatLng latLng = this.$state.currentLocation;
        // Jump to the location once, as long as it differs from the fixed start coordinate
        if (!booleanValue && !Objects.equals(latLng, new LatLng(59.334591d, 18.06324d))) {
            // A null currentLocation does not equal the start coordinate, so with the flag false
            // it also takes this branch. For example, flag false and location (10.0, 20.0) jumps,
            // while flag true or the exact start coordinate goes to the else branch.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraMoveToCenter(this.$cameraManager, this.$state, readOnlySheetState, null));
        } else {
            // Covers both later runs, where the flag is true, and the case where the location
            // still equals the start coordinate; camera and UI state are passed through unchanged.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CameraMoveCoroutineKt.moveCamera(this.$cameraManager, this.$state));
        }

        return Unit.INSTANCE;
    }
}
