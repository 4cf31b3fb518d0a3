/*
 * Moves the map back to a fixed default position. It atomically replaces currentLocation in the
 * view model's shared state with the same constant coordinates StationMapViewModel starts with,
 * and it marks the state as loading. It starts no load itself;
 * StationMapViewModel.setLocationTracking calls load right after launching it.
 */
package app.station.ui2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetLocationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StationMapViewModel this$0;

    public ResetLocationSuspend(StationMapViewModel stationMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stationMapViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResetLocationSuspend resetLocationSuspend = (ResetLocationSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetLocationSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is captured, so a copy needs nothing beyond the new continuation.
        return new ResetLocationSuspend(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mask 16347 leaves only bits 4 and 32 clear, so currentLocation is replaced and loading
        // becomes true; filters, zoom, showLoadingError and the other fields keep their values.
        mutableStateFlow = this.this$0._uiState;
        // The body is empty because each failed compare-and-set rereads the latest state in the
        // condition and tries again.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), StationUiState.copy$default((StationUiState) value, null, null, new LatLng(59.334591d, 18.06324d), null, null, true, null, null, false, 0.0f, 16347))) {
        }
        return Unit.INSTANCE;
    }
}
