package app.ui.stations;

import android.content.Context;

import app.function.BinaryFunction;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import mapmodel.MapIcon;
import mapstate.MapUiState;
import state.MutableStateValue;
import suspension.SuspendState;

/**
 * Like MapStateUpdater, but the new state is derived from the current one.
 */
public final class MapStateRefresher extends SuspendingLambda implements BinaryFunction {
    public final boolean $enabled;
    public final boolean $useIcon;
    public final Context $context;
    public final MutableStateValue $state;

    public MapStateRefresher(boolean z, boolean z2, Context context, MutableStateValue state, Resumable continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$useIcon = z2;
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new MapStateRefresher(this.$enabled, this.$useIcon, this.$context, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((MapStateRefresher) create((CoroutineScopeHolder) coroutineScopeHolder, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        Context context = this.$context;
        boolean z = this.$enabled;
        boolean z2 = this.$useIcon;
        MutableStateValue mapStateHolder = this.$state;

        // The current state is read first and handed to copy as the base, so the result is not
        // built from scratch.
        MapUiState mapUiState = (MapUiState) mapStateHolder.getValue();
        // The icon is loaded only when requested; otherwise null goes into the copy.
        MapIcon mapIcon = z2 ? MapIcon.fromContext(context) : null;

        mapStateHolder.setValue(MapUiState.copy(mapUiState, z, mapIcon, 475));

        return UnitValue.INSTANCE;
    }
}
