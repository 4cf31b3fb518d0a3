/*
 * Saves one string under the owning DarkModeSetting's key from a two-argument suspend lambda.
 * DarkModeSetting.saveValue hands an instance to PreferencesKt.edit, create binds the first
 * argument as the preferences target, and invokeSuspend writes the value there.
 */
package app.refuel2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class SavePreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final DarkModeSetting this$0;
    public final String value;

    public SavePreferenceAction(DarkModeSetting darkModeSetting, String string, Continuation continuation) {
        super(2, continuation);
        this.this$0 = darkModeSetting;
        this.value = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke runs the body immediately and always returns Unit.
        SavePreferenceAction action = (SavePreferenceAction) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SavePreferenceAction savePreferenceAction = new SavePreferenceAction(this.this$0, this.value, continuation);
        savePreferenceAction.preferences = object;
        return savePreferenceAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key e_22 = this.this$0.key;
        // The value is wrapped in a one-element set, so "x" is stored as {"x"}, and any set
        // already under the key is replaced rather than merged.
        Set set = SetsKt.setOf(this.value);
        Intrinsics.checkNotNullParameter(e_22, "key");
        mutablePreferences.set(e_22, set);
        return Unit.INSTANCE;
    }
}
