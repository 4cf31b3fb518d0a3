/*
 * Sets phoneNumberChangeInProgress to true in ProfileViewModel's uiState and keeps every other
 * field, as a coroutine body that never suspends. invoke builds a fresh instance through create,
 * bound to the same view model, and runs invokeSuspend once. The write uses a compareAndSet loop,
 * so a concurrent write to other fields causes a retry instead of being lost.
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


public final class AccountDetailsClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public AccountDetailsClearCoroutine(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountDetailsClearCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountDetailsClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        AccountDetailsUiState accountDetailsUiStateCopy;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        do {
            value = mutableStateFlow.getValue();
            // Mask 516095 is 524287 (all 19 bits) minus 8192, so only bit 8192,
            // phoneNumberChangeInProgress, takes its argument, true. The nulls and falses passed
            // for the other fields are ignored.
            accountDetailsUiStateCopy = AccountDetailsUiState.copy((AccountDetailsUiState) value, false, null, null, null, null, false, false, false, false, false, null, null, false, true, false, false, false, false, null, 516095);
        } while (!mutableStateFlow.compareAndSet(value, accountDetailsUiStateCopy));
        return Unit.INSTANCE;
    }
}
