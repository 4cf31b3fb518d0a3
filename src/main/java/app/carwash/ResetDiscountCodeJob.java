package app.carwash;

import G8.z_2;

import J8.n0_2;

import l3.B_2;

import app.function.n_2;

public final class ResetDiscountCodeJob extends j7.i_2 implements n_2 {
    public final CarWashViewModel viewModel;

    public ResetDiscountCodeJob(CarWashViewModel viewModel, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((ResetDiscountCodeJob) p((z_2) scope, (h7.f_2) continuation)).t(d7.z_2.a));
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 continuation) {
        return new ResetDiscountCodeJob(viewModel, continuation);
    }

    @Override
    public final Object t(Object result) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(result);
        n0_2 mutableStateFlow = viewModel._uiState;
        // clears the active discount code, the entered code and its validity
        while (true) {
            Object value = mutableStateFlow.getValue();
            CarWashUiState state = (CarWashUiState) value;
            // Mask 52735 (0xCDFF) leaves bits 0x200, 0x1000 and 0x2000 clear. Only
            // activeDiscountCode, discountCode and isValidDiscountCode take the passed null, ""
            // and false.
            CarWashUiState newState = CarWashUiState.copy(state, false, false, false, null, null, null, null, null, null, false, false, "", false, false, false, 52735);
            // When i returns false, the state is read again and the copy is rebuilt from that
            // fresh value.
            if (mutableStateFlow.i(value, newState)) {
                return d7.z_2.a;
            }
        }
    }
}
