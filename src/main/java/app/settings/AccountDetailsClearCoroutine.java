package app.settings;

import J8.n0_2;

/**
 * Sets phoneNumberChangeInProgress to true and leaves every other field as it was.
 */
public final class AccountDetailsClearCoroutine extends j7.i_2 implements q7.n_2 {
    public final ProfileViewModel viewModel;

    public AccountDetailsClearCoroutine(ProfileViewModel profileViewModel, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new AccountDetailsClearCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountDetailsClearCoroutine) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object obj) {
        Object value;
        AccountDetailsUiState accountDetailsUiStateCopy;

        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        n0_2 mutableStateFlow = this.viewModel.uiState;
        do {
            value = mutableStateFlow.getValue();
            // Mask 516095 is 524287 minus 8192. Only that bit is clear, so the true argument for
            // phoneNumberChangeInProgress is the only one used.
            accountDetailsUiStateCopy = AccountDetailsUiState.copy((AccountDetailsUiState) value, false, null, null, null, null, false, false, false, false, false, null, null, false, true, false, false, false, false, null, 516095);
        } while (!mutableStateFlow.i(value, accountDetailsUiStateCopy));
        return d7.z_2.a;
    }
}
