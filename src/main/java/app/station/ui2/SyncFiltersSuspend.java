/*
 * Commits the filter selection. In one compare-and-set update of the map view model's state, it
 * copies the filters set into currentFilters and turns limitStations off. StationMapViewModel
 * launches it when ApplyStationFilters arrives; it starts no reload itself.
 */
package app.station.ui2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SyncFiltersSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StationMapViewModel this$0;

    public SyncFiltersSuspend(StationMapViewModel stationMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stationMapViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SyncFiltersSuspend syncFiltersSuspend = (SyncFiltersSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        syncFiltersSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is captured, so a copy needs nothing beyond the new continuation.
        return new SyncFiltersSuspend(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mask 15357 leaves bits 2 and 1024 clear, so currentFilters takes the filters set and
        // limitStations becomes false; every other field, including showLoadingError, is kept.
        do {
            mutableStateFlow = this.this$0._uiState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), StationUiState.copy$default((StationUiState) value, null, ((StationUiState) this.this$0._uiState.getValue()).filters, null, null, null, false, null, null, false, 0.0f, 15357)));
        return Unit.INSTANCE;
    }
}
