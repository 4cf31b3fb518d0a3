/*
 * Coroutine body, launched by CarWashViewModel for ClearDiscountCode, that resets the discount
 * fields of the UI state in one compare-and-set step without suspending.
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

public final class ResetDiscountCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CarWashViewModel viewModel;

    public ResetDiscountCodeJob(CarWashViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create makes a fresh instance for the given continuation, and the body then runs on it
        // at once.
        return (((ResetDiscountCodeJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetDiscountCodeJob(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = viewModel._uiState;
        // clears the active discount code, the entered code and its validity
        while (true) {
            Object value = mutableStateFlow.getValue();
            CarWashUiState state = (CarWashUiState) value;
            // 52735 is 0xCDFF, so only bits 0x200, 0x1000 and 0x2000 are clear;
            // activeDiscountCode, discountCode and isValidDiscountCode take null, the empty string
            // and false.
            CarWashUiState newState = CarWashUiState.copy(state, false, false, false, null, null, null, null, null, null, false, false, "", false, false, false, 52735);
            // A failed compareAndSet means another writer changed the state first, and the loop
            // retries from the newer value.
            if (mutableStateFlow.compareAndSet(value, newState)) {
                return Unit.INSTANCE;
            }
        }
    }
}
