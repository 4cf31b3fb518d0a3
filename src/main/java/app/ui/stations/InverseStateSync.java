package app.ui.stations;

import app.function.BinaryFunction;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import flags.FlagHandle;
import flags.FlagSource;
import lambdas.SuspendingLambda;
import state.MutableStateValue;
import suspension.SuspendState;

/**
 * Effect that stores the negation of a feature flag into a boolean state.
 */
public final class InverseStateSync extends SuspendingLambda implements BinaryFunction {
    public final FlagSource $markerFeatureFlag;
    public final MutableStateValue $isDarkMode$delegate;

    public InverseStateSync(FlagSource markerFlag, MutableStateValue state, Resumable continuation) {
        super(2, continuation);
        this.$markerFeatureFlag = markerFlag;
        this.$isDarkMode$delegate = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new InverseStateSync(this.$markerFeatureFlag, this.$isDarkMode$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InverseStateSync) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        FlagSource markerFlag = this.$markerFeatureFlag;
        MutableStateValue state = this.$isDarkMode$delegate;
        // The cast assumes the FlagSource is a FlagHandle; any other implementation fails with
        // ClassCastException.
        FlagHandle handle = (FlagHandle) markerFlag;

        // Always the opposite value: an enabled flag stores false, a disabled one true.
        state.setValue(Boolean.valueOf(!handle.isEnabled()));

        return UnitValue.INSTANCE;
    }
}
