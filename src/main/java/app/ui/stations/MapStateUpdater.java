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
 * Effect that replaces the map UI state with a new one built from the enabled flag and an optional
 * icon.
 */
public final class MapStateUpdater extends SuspendingLambda implements BinaryFunction {
    public final boolean $enabled;
    public final boolean $useIcon;
    public final Context $context;
    public final MutableStateValue $state;

    public MapStateUpdater(boolean z, boolean z2, Context context, MutableStateValue state, Resumable continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$useIcon = z2;
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new MapStateUpdater(this.$enabled, this.$useIcon, this.$context, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((MapStateUpdater) create((CoroutineScopeHolder) coroutineScopeHolder, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // The icon is loaded from the context only when requested; otherwise null is stored.
        MapIcon mapIcon = this.$useIcon ? MapIcon.fromContext(this.$context) : null;
        // The previous state is never read here, unlike MapStateRefresher, which builds on it.
        this.$state.setValue(new MapUiState(this.$enabled, mapIcon, 475));
        return UnitValue.INSTANCE;
    }
}
