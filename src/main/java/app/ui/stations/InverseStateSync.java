/*
 * Coroutine effect that copies the inverse of a feature flag into a Boolean MutableState each time
 * it runs. create rebuilds the effect with the same flag source and state for a new continuation,
 * and invoke runs the body at once without suspending.
 */
package app.ui.stations;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import flags.FlagHandle;
import flags.FlagSource;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InverseStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlagSource $markerFeatureFlag;
    public final MutableState $isDarkMode$delegate;

    public InverseStateSync(FlagSource markerFlag, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$markerFeatureFlag = markerFlag;
        this.$isDarkMode$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InverseStateSync(this.$markerFeatureFlag, this.$isDarkMode$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InverseStateSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FlagSource markerFlag = this.$markerFeatureFlag;
        MutableState state = this.$isDarkMode$delegate;
        // The FlagSource is cast to FlagHandle to read isEnabled; a source of any other type
        // throws ClassCastException.
        FlagHandle handle = (FlagHandle) markerFlag;

        // isEnabled true stores Boolean false, and isEnabled false stores true.
        state.setValue(Boolean.valueOf(!handle.isEnabled()));

        return Unit.INSTANCE;
    }
}
