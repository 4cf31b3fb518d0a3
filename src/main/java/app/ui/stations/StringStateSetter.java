package app.ui.stations;

import app.function.BinaryFunction;
import basics.UnitValue;
import continuations.Resumable;
import coroutines.core.CoroutineScopeHolder;
import failures.ResultChecks;
import lambdas.SuspendingLambda;
import state.MutableStateValue;
import suspension.SuspendState;

/**
 * Effect that writes a fixed string into a state holder.
 */
public final class StringStateSetter extends SuspendingLambda implements BinaryFunction {
    public final String $text;
    public final MutableStateValue $stateHolder;

    public StringStateSetter(String str, MutableStateValue injectorModule, Resumable continuation) {
        super(2, continuation);
        this.$text = str;
        this.$stateHolder = injectorModule;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new StringStateSetter(this.$text, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringStateSetter) create((CoroutineScopeHolder) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Each run writes $text again, so the holder ends with this text even if something else
        // changed it in between.
        this.$stateHolder.setValue(this.$text);
        return UnitValue.INSTANCE;
    }
}
