/*
 * Coroutine body, launched by CarWashViewModel.onCodeChange, that writes the entered code into the
 * view model's UI state without suspending.
 */
package app.carwash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApplyDiscountCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String discountCode;
    public final CarWashViewModel viewModel;

    public ApplyDiscountCodeJob(CarWashViewModel viewModel, String discountCode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.discountCode = discountCode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create binds a fresh instance to the given continuation, and the body then runs on it at
        // once.
        return (((ApplyDiscountCodeJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyDiscountCodeJob(viewModel, discountCode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = viewModel._uiState;

        while (true) {
            Object value = mutableStateFlow.getValue();
            CarWashUiState state = (CarWashUiState) value;
            // Mask 61439 is 0xFFFF minus 0x1000, so only discountCode takes the passed value and
            // every other field is kept.
            CarWashUiState newState = CarWashUiState.copy(state, false, false, false, null, null, null, null, null, null, false, false, discountCode, false, false, false, 61439);
            // compareAndSet fails if another writer replaced the state since getValue, and the
            // loop then rebuilds from the newer state.
            if (mutableStateFlow.compareAndSet(value, newState)) {
                return Unit.INSTANCE;
            }
        }
    }
}
