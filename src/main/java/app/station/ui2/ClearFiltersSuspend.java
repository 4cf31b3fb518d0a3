/*
 * Resets or restores the station filters of the map view model. It picks either an empty set or
 * the set held in currentFilters, writes that set into both currentFilters and filters in one
 * compare-and-set update, and then asks the view model for a forced reload that clears the
 * markers.
 */
package app.station.ui2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Set;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFiltersSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * true drops every filter; false copies currentFilters back over filters.
     */
    public final boolean $clearAll;
    public final StationMapViewModel this$0;

    public ClearFiltersSuspend(boolean clearAll, StationMapViewModel stationMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.$clearAll = clearAll;
        this.this$0 = stationMapViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body directly instead of through the coroutine machinery, which works because
        // invokeSuspend never suspends.
        ClearFiltersSuspend clearFiltersSuspend = (ClearFiltersSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearFiltersSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFiltersSuspend(this.$clearAll, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once before the loop, so every retry of the compare-and-set writes the same set.
        Set newFilters = this.$clearAll ? SetsKt.emptySet() : ((StationUiState) this.this$0._uiState.getValue()).currentFilters;
        // Retries until no other writer changed the state between the read and the write. Mask
        // 15349 leaves bits 2, 8 and 1024 clear, so currentFilters and filters take newFilters and
        // limitStations becomes true; every other field, including showLoadingError, is kept.
        do {
            mutableStateFlow = this.this$0._uiState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), StationUiState.copy$default((StationUiState) value, null, newFilters, null, newFilters, null, false, null, null, true, 0.0f, 15349)));
        // Called only after the write has succeeded, so the reload is launched with the new
        // filters already in place.
        this.this$0.load(true, true);
        return Unit.INSTANCE;
    }
}
