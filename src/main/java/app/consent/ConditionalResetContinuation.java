package app.consent;

import app.onboarding.LoginUiState;

public final class ConditionalResetContinuation extends j7.i_2 implements q7.n_2 {
    public final LoginUiState state;
    public final k0.a_2 navigator;

    public ConditionalResetContinuation(LoginUiState state, k0.a_2 navigator, h7.f_2 completion) {
        super(2, completion);
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 completion) {
        return new ConditionalResetContinuation(this.state, this.navigator, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalResetContinuation)this.p((G8.z_2)scope, (h7.f_2)completion)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object result) {
        LoginUiState state = this.state;
        // Navigation happens if either name is invalid. When both names are valid, this does
        // nothing.
        if (!state.isFirstnameValid || !state.isLastnameValid) {
            ((k0.b_2)this.navigator).a(0);
        }

        return d7.z_2.a;
    }
}
