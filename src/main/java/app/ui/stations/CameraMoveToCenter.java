package app.ui.stations;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.function.BinaryFunction;
import app.station.ui2.StationUiState;
import basics.UnitValue;
import camera.CameraUpdates;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import maps.CameraMove;
import mapstate.CameraTracker;
import state.MutableStateValue;
import suspension.SuspendState;

/**
 * Coroutine that moves the camera to the current location at the state's zoom, then marks the
 * first position change as done.
 */
public final class CameraMoveToCenter extends SuspendingLambda implements BinaryFunction {
    public final CameraTracker $cameraManager;
    public final StationUiState $state;
    public final MutableStateValue $firstPositionChange$delegate;

    public CameraMoveToCenter(CameraTracker cameraTracker, StationUiState stationUiState, MutableStateValue readOnlySheetState, Resumable continuation) {
        super(2, continuation);
        this.$cameraManager = cameraTracker;
        this.$state = stationUiState;
        this.$firstPositionChange$delegate = readOnlySheetState;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new CameraMoveToCenter(this.$cameraManager, this.$state, this.$firstPositionChange$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraMoveToCenter) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        StationUiState state = this.$state;
        LatLng currentLocation = state.currentLocation;

        // Tilt and bearing are both 0, so the camera looks straight down with north up, whatever
        // its previous orientation.
        CameraMove cameraUpdate = CameraUpdates.newCameraPosition(new CameraPosition(currentLocation, state.zoom, 0.0f, 0.0f));

        this.$cameraManager.move(cameraUpdate);
        Boolean bool = Boolean.TRUE;

        // Set only after the move is issued; CameraStartupLauncher reads it to skip this jump on
        // later runs.
        this.$firstPositionChange$delegate.setValue(bool);

        return UnitValue.INSTANCE;
    }
}
