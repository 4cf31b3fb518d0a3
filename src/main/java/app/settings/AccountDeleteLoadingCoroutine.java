package app.settings;

import J8.n0_2;

/**
 * Marks deletion as loading by replacing the whole state with AccountDeleteUiState(true).
 */
public final class AccountDeleteLoadingCoroutine extends j7.i_2 implements q7.n_2 {
    public final AccountDeleteViewModel viewModel;

    public AccountDeleteLoadingCoroutine(AccountDeleteViewModel accountDeleteViewModel, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = accountDeleteViewModel;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new AccountDeleteLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountDeleteLoadingCoroutine) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object obj) {
        Object value;

        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        n0_2 mutableStateFlow = this.viewModel.uiState;
        // The read value is used only for the getClass null check and as the first argument to i.
        // The new state never depends on it.
        do {
            value = mutableStateFlow.getValue();
            ((AccountDeleteUiState) value).getClass();
        } while (!mutableStateFlow.i(value, new AccountDeleteUiState(true)));
        return d7.z_2.a;
    }
}
