/*
 * Empties a mutable preferences object from a suspend lambda with two arguments. create makes a
 * new instance that keeps the first argument in preferences, and invokeSuspend removes every entry
 * from it rather than a single key.
 */
package app.refuel2;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public ResetPreferencesAction(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke always returns unit, whatever invokeSuspend returns, after running a fresh copy bound to the
        // first argument.
        ResetPreferencesAction action = (ResetPreferencesAction) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ResetPreferencesAction action = new ResetPreferencesAction(2, continuation);
        action.preferences = object;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure carried by the resumed value is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(object);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // clear removes all keys, so any other settings kept in the same preferences object are
        // lost as well.
        mutablePreferences.clear();
        return Unit.INSTANCE;
    }
}
