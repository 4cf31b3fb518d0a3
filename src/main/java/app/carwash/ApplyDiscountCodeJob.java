package app.carwash;

import G8.z_2;

import J8.n0_2;

import l3.B_2;

import app.function.n_2;

/**
 * Only stores the entered code in the UI state. The active discount and its validity are left as
 * they are.
 */
public final class ApplyDiscountCodeJob extends j7.i_2 implements n_2 {
    public final String discountCode;
    public final CarWashViewModel viewModel;

    public ApplyDiscountCodeJob(CarWashViewModel viewModel, String discountCode, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.discountCode = discountCode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((ApplyDiscountCodeJob) p((z_2) scope, (h7.f_2) continuation)).t(d7.z_2.a));
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 continuation) {
        return new ApplyDiscountCodeJob(viewModel, discountCode, continuation);
    }

    @Override
    public final Object t(Object result) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(result);
        n0_2 mutableStateFlow = viewModel._uiState;

        while (true) {
            Object value = mutableStateFlow.getValue();
            CarWashUiState state = (CarWashUiState) value;
            // Mask 61439 (0xEFFF) clears only bit 0x1000, so discountCode is the only field
            // replaced.
            CarWashUiState newState = CarWashUiState.copy(state, false, false, false, null, null, null, null, null, null, false, false, discountCode, false, false, false, 61439);
            // Retried with a fresh read until i returns true.
            if (mutableStateFlow.i(value, newState)) {
                return d7.z_2.a;
            }
        }
    }
}
