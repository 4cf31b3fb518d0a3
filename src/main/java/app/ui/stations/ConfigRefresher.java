package app.ui.stations;

import app.function.BinaryFunction;
import basics.UnitValue;
import config.ConfigHandle;
import config.ConfigManager;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import suspension.SuspendState;

/**
 * Effect that forces a config refresh unless a cached config is already available.
 */
public final class ConfigRefresher extends SuspendingLambda implements BinaryFunction {
    public final boolean $cached;
    public final ConfigHandle $configManager;

    public ConfigRefresher(boolean z, ConfigHandle manager, Resumable continuation) {
        super(2, continuation);
        this.$cached = z;
        this.$configManager = manager;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new ConfigRefresher(this.$cached, this.$configManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigRefresher) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // A cached config skips the refresh; otherwise refresh runs with both flags true, assuming
        // the handle is a ConfigManager.
        if (!this.$cached) {
            ((ConfigManager) this.$configManager).refresh(true, true);
        }
        return UnitValue.INSTANCE;
    }
}
