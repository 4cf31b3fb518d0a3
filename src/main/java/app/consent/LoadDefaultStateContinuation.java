package app.consent;

import analytics.TutorialBeginEvent;
import app.delegates.EventForwarder;

public final class LoadDefaultStateContinuation extends j7.i_2 implements q7.n_2 {
    public final EventForwarder repository;

    public LoadDefaultStateContinuation(EventForwarder repository, h7.f_2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final h7.f_2 p(Object value, h7.f_2 completion) {
        return new LoadDefaultStateContinuation(this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadDefaultStateContinuation)this.p((G8.z_2)scope, (h7.f_2)completion)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object result) {
        // The TutorialBeginEvent is forwarded on every run, with no condition and regardless of
        // the input value.
        this.repository.forward(TutorialBeginEvent.INSTANCE);
        return d7.z_2.a;
    }
}
