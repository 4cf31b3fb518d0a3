package app.ui.stations;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import app.function.BinaryFunction;
import app.station.ui2.StationUiState;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import launching.CoroutineLauncher;
import mapstate.CameraTracker;
import state.MutableStateValue;
import suspension.SuspendState;

/**
 * Effect that picks the initial camera move: a one-time jump to the current location, or the
 * regular camera move coroutine.
 */
public final class CameraStartupLauncher extends SuspendingLambda implements BinaryFunction {
    public final StationUiState $state;
    public final MutableStateValue $firstPositionChange$delegate;
    public final CoroutineScopeHolder $scope;
    public final CameraTracker $cameraManager;

    public CameraStartupLauncher(StationUiState stationUiState, MutableStateValue readOnlySheetState, CoroutineScopeHolder coroutineScopeHolder, CameraTracker cameraTracker, Resumable continuation) {
        super(2, continuation);
        this.$state = stationUiState;
        this.$firstPositionChange$delegate = readOnlySheetState;
        this.$scope = coroutineScopeHolder;
        this.$cameraManager = cameraTracker;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new CameraStartupLauncher(this.$state, this.$firstPositionChange$delegate, this.$scope, this.$cameraManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((CameraStartupLauncher) create((CoroutineScopeHolder) coroutineScopeHolder, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        MutableStateValue readOnlySheetState = this.$firstPositionChange$delegate;
        // True once CameraMoveToCenter has run, so the jump happens at most once per state holder.
        boolean booleanValue = ((Boolean) readOnlySheetState.getValue()).booleanValue();
        LatLng latLng = this.$state.currentLocation;
        // Jump to the location once, as long as it differs from the fixed start coordinate
        if (!booleanValue && !Objects.equals(latLng, new LatLng(59.334591d, 18.06324d))) {
            // Both coroutines run in $scope; this effect returns without waiting for either.
            CoroutineLauncher.launch(this.$scope, null, null, new CameraMoveToCenter(this.$cameraManager, this.$state, readOnlySheetState, null), 3);
        } else {
            CoroutineLauncher.launch(this.$scope, null, null, new CameraMoveCoroutine(this.$cameraManager, this.$state, null), 3);
        }

        return UnitValue.INSTANCE;
    }
}
