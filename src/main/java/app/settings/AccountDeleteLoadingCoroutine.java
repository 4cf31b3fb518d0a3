/*
 * Sets the loading flag in AccountDeleteViewModel's uiState to true, as a coroutine body that
 * never suspends. The coroutine machinery calls invoke, which builds a fresh instance through
 * create, bound to the same view model, and runs invokeSuspend once. The write goes through a
 * compareAndSet loop on the shared MutableStateFlow.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class AccountDeleteLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountDeleteViewModel viewModel;

    public AccountDeleteLoadingCoroutine(AccountDeleteViewModel accountDeleteViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountDeleteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountDeleteLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountDeleteLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        do {
            // The value read here only feeds compareAndSet. The new state is loading=true whatever
            // the old one held, and a null value fails on getClass().
            value = mutableStateFlow.getValue();
            ((AccountDeleteUiState) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, new AccountDeleteUiState(true)));
        return Unit.INSTANCE;
    }
}
