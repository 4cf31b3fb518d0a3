/*
 * Writes one Boolean under the owning DarkModeSetting's key from a two-argument suspend lambda.
 * create copies the owner and the value into a fresh instance bound to the first argument, and
 * invokeSuspend sets the entry in that mutable preferences object.
 */
package app.refuel2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBooleanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final DarkModeSetting this$0;
    public final Boolean value;

    public SaveBooleanAction(DarkModeSetting darkModeSetting, Boolean bl, Continuation continuation) {
        super(2, continuation);
        this.this$0 = darkModeSetting;
        this.value = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The result of invokeSuspend is discarded; invoke always returns unit.
        SaveBooleanAction action = (SaveBooleanAction) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The owner and the value travel with each copy, so a single SaveBooleanAction can be
        // invoked again and again with different preferences targets.
        SaveBooleanAction saveBooleanAction = new SaveBooleanAction(this.this$0, this.value, continuation);
        saveBooleanAction.preferences = object;
        return saveBooleanAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The key is read from the owner when the body runs, so it is whichever key that
        // DarkModeSetting picked when it was built, for example "dark_mode" for kind 0.
        Preferences.Key e_22 = this.this$0.key;
        Intrinsics.checkNotNullParameter(e_22, "key");
        mutablePreferences.set(e_22, this.value);
        return Unit.INSTANCE;
    }
}
