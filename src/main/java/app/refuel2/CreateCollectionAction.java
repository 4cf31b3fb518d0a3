/*
 * Turns a fixed set into a new DeletedAccounts from a two-argument suspend lambda. create copies
 * the set into a fresh instance and binds the first argument as scope, and invokeSuspend builds
 * the result without reading scope.
 */
package app.refuel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.datastore.DeletedAccounts;
import java.util.Set;

public final class CreateCollectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Set items;

    public CreateCollectionAction(Set set, Continuation continuation) {
        super(2, continuation);
        this.items = set;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unlike the preference actions, invoke returns invokeSuspend's result, a new DeletedAccounts.
        return ((CreateCollectionAction) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The same set reference is passed along, so every copy shares it with the original.
        CreateCollectionAction createCollectionAction = new CreateCollectionAction(this.items, continuation);
        createCollectionAction.scope = object;
        return createCollectionAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume value is rethrown here instead of producing a result.
        ResultKt.throwOnFailure(object);
        return new DeletedAccounts(this.items);
    }
}
