/*
 * Adds or removes one filter option in the filters set of the map state, then starts a forced,
 * clearing reload. An ExclusiveFilterOption first removes every BRAND option and is then added
 * unless it was already present; any other option simply flips its membership. The new set is
 * computed inside the compare-and-set retry loop, so a state change by another writer leads to a
 * recomputation from the fresh value.
 */
package app.station.ui2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import filters.ExclusiveFilterOption;
import filters.FilterKind;
import filters.FilterOption;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleFilterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterOption $filter;
    public final StationMapViewModel this$0;

    public ToggleFilterSuspend(StationMapViewModel stationMapViewModel, FilterOption filterOption, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stationMapViewModel;
        this.$filter = filterOption;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ToggleFilterSuspend toggleFilterSuspend = (ToggleFilterSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleFilterSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the same option and view model, so a copy toggles the same filter.
        return new ToggleFilterSuspend(this.this$0, this.$filter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        StationUiState stationUiState;
        Set filters;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        mutableStateFlow = this.this$0._uiState;
        do {
            value = mutableStateFlow.getValue();
            stationUiState = (StationUiState) value;
            // Reread on every retry, so a lost race never publishes a set built from a stale
            // state.
            filters = ((StationUiState) this.this$0._uiState.getValue()).filters;
            FilterOption filterOption = this.$filter;
            if (filterOption instanceof ExclusiveFilterOption) {
                // Only one brand filter can be active at a time.
                Iterable iterable = (Iterable) filters;
                List arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (((FilterOption) obj2).kind != FilterKind.BRAND) {
                        arrayList.add(obj2);
                    }
                }
                // Example: with B1 and B2 as exclusive BRAND options and X of another kind,
                // toggling B2 on {B1, X} gives {X, B2}, while toggling B1 on {B1, X} gives {X}.
                if (!filters.contains(filterOption)) {
                    arrayList = CollectionsKt.plus(arrayList, filterOption);
                }
                // toSet keeps insertion order, so a newly added option ends up last.
                filters = CollectionsKt.toSet(arrayList);
            } else {
                // Removes the option if it is present and adds it otherwise; SetsKt.plus and minus
                // return new sets, so the set in the previous state is left untouched.
                filters = filters.contains(filterOption) ? SetsKt.minus(filters, filterOption) : SetsKt.plus(filters, filterOption);
            }
        } while (!mutableStateFlow.compareAndSet(value, StationUiState.copy$default(stationUiState, null, null, null, filters, null, true, null, null, false, 0.0f, 16343)));
        // Runs only after the new set has been published.
        this.this$0.load(true, true);
        return Unit.INSTANCE;
    }
}
