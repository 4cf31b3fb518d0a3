/*
 * Sets a captured state holder to true each time it runs and does nothing else. invoke builds a
 * fresh instance through create that shares the same holder, so every run writes to one state
 * object, and the body finishes without suspending.
 */
package app.foodmenu;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnabledFlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;

    public EnabledFlagSetter(MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.flag = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledFlagSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnabledFlagSetter(this.flag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing here ever sets it back to false; a second run simply writes true over true.
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
