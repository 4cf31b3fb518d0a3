/*
 * Clears a mutable preferences object from a two-argument suspend lambda. create binds the first
 * argument as the target, invoke runs a fresh copy at once and returns Unit, and invokeSuspend
 * casts that target and empties it.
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

public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public ClearPreferencesAction(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call works on a new instance, so invoke never changes this object's own preferences
        // field.
        ClearPreferencesAction action = (ClearPreferencesAction) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ClearPreferencesAction action = new ClearPreferencesAction(2, continuation);
        action.preferences = object;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the resumed value carries a failure, it is rethrown here before anything is cleared.
        ResultKt.throwOnFailure(object);
        // The cast throws ClassCastException if the bound argument is not a MutablePreferences.
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.clear();
        return Unit.INSTANCE;
    }
}
