package app.startup2;

import app.function.BinaryFunction;
import app.startup.AppUiState;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import se.st1.st1mobility.MainActivity;
import state.StateValue;
import suspension.SuspendState;

/**
 * Effect that reapplies the activity's system bar styling from the current UI state's dark mode
 * value.
 */
public final class ActivityFlagSync extends SuspendingLambda implements BinaryFunction {
    public final MainActivity $activity;
    public final StateValue $flagState;

    public ActivityFlagSync(MainActivity activity, StateValue flagState, Resumable continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$flagState = flagState;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new ActivityFlagSync(this.$activity, this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((ActivityFlagSync) create((CoroutineScopeHolder) coroutineScopeHolder, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        Boolean valueOf = ((AppUiState) this.$flagState.getValue()).isDarkModeOn;
        // isDarkModeOn may be null while unknown; null is passed on as false.
        boolean z = valueOf != null ? valueOf.booleanValue() : false;
        MainActivity.updateSystemBars(this.$activity, z);
        return UnitValue.INSTANCE;
    }
}
