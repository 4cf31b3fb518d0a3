/*
 * Coroutine effect that stores its captured string in a MutableState each time it runs, replacing
 * whatever the state held. create copies the string and state into a fresh instance for each new
 * continuation, and invoke runs the body immediately without suspending.
 */
package app.ui.stations;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StringStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    public final MutableState $stateHolder;

    public StringStateSetter(String str, MutableState injectorModule, Continuation continuation) {
        super(2, continuation);
        this.$text = str;
        this.$stateHolder = injectorModule;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StringStateSetter(this.$text, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringStateSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing here checks the text, so a null $text is written into the state as null.
        this.$stateHolder.setValue(this.$text);
        return Unit.INSTANCE;
    }
}
