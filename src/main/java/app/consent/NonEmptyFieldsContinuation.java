package app.consent;

import app.account.action.Submit;
import app.onboarding.LoginUiState;

public final class NonEmptyFieldsContinuation extends j7.i_2 implements q7.n_2 {
    public final LoginUiState state;
    public final q7.k_2 callback;

    public NonEmptyFieldsContinuation(LoginUiState state, q7.k_2 callback, h7.f_2 completion) {
        super(2, completion);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 completion) {
        return new NonEmptyFieldsContinuation(this.state, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NonEmptyFieldsContinuation)this.p((G8.z_2)scope, (h7.f_2)completion)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object result) {
        LoginUiState state = this.state;
        // Submit is sent only when both processId and otp are non-empty. If either is empty, the
        // callback is not called.
        if (state.processId.length() > 0 && state.otp.length() > 0) {
            Submit submit = Submit.INSTANCE;
            this.callback.invoke(submit);
        }

        return d7.z_2.a;
    }
}
