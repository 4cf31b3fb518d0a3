package app.consent;

import app.account.action.RequestOtp;
import app.onboarding.LoginUiState;

public final class EmptyFieldCheckContinuation extends j7.i_2 implements q7.n_2 {
    public final LoginUiState state;
    public final q7.k_2 callback;

    public EmptyFieldCheckContinuation(LoginUiState state, q7.k_2 callback, h7.f_2 completion) {
        super(2, completion);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 completion) {
        return new EmptyFieldCheckContinuation(this.state, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs t on a fresh copy made by p.
        return ((EmptyFieldCheckContinuation)this.p((G8.z_2)scope, (h7.f_2)completion)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object result) {
        // An OTP request is sent only while processId is empty. Once it is set, nothing happens.
        // processId must not be null.
        if (this.state.processId.length() == 0) {
            RequestOtp requestOtp = new RequestOtp(false);
            this.callback.invoke(requestOtp);
        }

        return d7.z_2.a;
    }
}
