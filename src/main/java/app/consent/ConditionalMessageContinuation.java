package app.consent;

import app.delegates.SnackbarController;

public final class ConditionalMessageContinuation extends j7.i_2 implements q7.n_2 {
    public final SnackbarController logger;
    public final String message;
    public boolean visible;

    public ConditionalMessageContinuation(SnackbarController logger, String message, h7.f_2 completion) {
        super(2, completion);
        this.logger = logger;
        this.message = message;
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 completion) {
        ConditionalMessageContinuation continuation = new ConditionalMessageContinuation(this.logger, this.message, completion);
        // value must be a Boolean. The copy keeps that flag for t to read.
        continuation.visible = ((Boolean)value).booleanValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ConditionalMessageContinuation)this.p((Boolean)value, (h7.f_2)completion)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object result) {
        // The message is shown only when the flag is true. False finishes without any visible
        // effect.
        if (this.visible) {
            SnackbarController.showMessage$default(this.logger, this.message, null, 6);
        }

        return d7.z_2.a;
    }
}
