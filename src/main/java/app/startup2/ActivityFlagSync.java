/*
 * Coroutine body that reads the AppUiState held in a Compose State and passes its dark-mode
 * setting to MainActivity.Companion.updateSystemBars for the captured activity. create copies the
 * activity and state into a fresh instance bound to the new continuation. invoke builds that
 * instance and runs invokeSuspend at once, which finishes without suspending and returns Unit.
 */
package app.startup2;

import androidx.compose.runtime.State;
import app.startup.AppUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import se.st1.st1mobility.MainActivity;

public final class ActivityFlagSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final State $flagState;

    public ActivityFlagSync(MainActivity activity, State flagState, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityFlagSync(this.$activity, this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((ActivityFlagSync) create((CoroutineScope) coroutineScopeHolder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any work; invoke always passes
        // Unit, so on that path nothing is thrown here.
        ResultKt.throwOnFailure(obj);
        Boolean valueOf = ((AppUiState) this.$flagState.getValue()).isDarkModeOn();
        // A null dark-mode value is treated as false, so updateSystemBars always receives a plain
        // boolean, never null.
        boolean z = valueOf != null ? valueOf.booleanValue() : false;
        MainActivity.Companion.updateSystemBars(this.$activity, z);
        return Unit.INSTANCE;
    }
}
