/*
 * Coroutine effect that places the map camera on the station screen's current location at its zoom
 * level, then records that this first placement happened by setting a shared Boolean state to
 * true. CameraStartupLauncher launches it and passes in the same MutableState it reads itself.
 * Once this sets the state to true, the launcher's later runs take its other branch.
 */
package app.ui.stations;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function2;
import app.station.ui2.StationUiState;
import kotlin.Unit;
import com.google.android.gms.maps.CameraUpdateFactory;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.maps.CameraUpdate;
import com.google.maps.android.compose.CameraPositionState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CameraMoveToCenter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState $cameraManager;
    public final StationUiState $state;
    public final MutableState $firstPositionChange$delegate;

    public CameraMoveToCenter(CameraPositionState cameraTracker, StationUiState stationUiState, MutableState readOnlySheetState, Continuation continuation) {
        super(2, continuation);
        this.$cameraManager = cameraTracker;
        this.$state = stationUiState;
        this.$firstPositionChange$delegate = readOnlySheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraMoveToCenter(this.$cameraManager, this.$state, this.$firstPositionChange$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraMoveToCenter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StationUiState state = this.$state;
        LatLng currentLocation = state.currentLocation;

        // The view is built with tilt 0 and bearing 0, so any earlier tilt or rotation is dropped.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLocation, state.zoom, 0.0f, 0.0f));

        // move applies the update instantly, with no animation.
        this.$cameraManager.move(cameraUpdate);
        Boolean bool = Boolean.TRUE;

        // The flag is set only after move returns; if move throws, the flag stays false and a
        // later launcher run tries the jump again.
        this.$firstPositionChange$delegate.setValue(bool);

        return Unit.INSTANCE;
    }
}
