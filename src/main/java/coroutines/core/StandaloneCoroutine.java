package coroutines.core;

public final class StandaloneCoroutine extends HandlerCoroutine {
    public final h7.f_2 block;

    public StandaloneCoroutine(h7.k_2 k2, q7.n_2 function2) {
        super(k2, false);
        this.block = k5.b_2.r(function2, this, this);
    }

    // Resumes the stored block; a failure completes this coroutine with it and is rethrown.
    @Override
    public final void i0() {
        h7.f_2 continuation = this.block;
        try {
            L8.a_2.c(k5.b_2.K(continuation), d7.z_2.a, null);
            return;
        }
        catch (Throwable throwable) {
            // The failure is passed to l before the rethrow; the catch covers every Throwable,
            // errors included.
            this.l(l3.B_2.J(throwable));
            throw throwable;
        }
    }
}
