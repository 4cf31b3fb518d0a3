package app.ui.stations;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.station.ui2.StationMapViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Effect that forces a refresh of the station map's stations unless the flag says it is not needed.
 */
public final class ConfigRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $cached;
    public final StationMapViewModel $configManager;

    public ConfigRefresher(boolean z, StationMapViewModel manager, Continuation continuation) {
        super(2, continuation);
        this.$cached = z;
        this.$configManager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigRefresher(this.$cached, this.$configManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A set flag skips the refresh; otherwise the stations reload with both flags true
        // (cleared, and forced even while the map is hidden).
        if (!this.$cached) {
            this.$configManager.load(true, true);
        }
        return Unit.INSTANCE;
    }
}
