package coroutines.core;

/**
 * W is final here, so subclasses such as StandaloneCoroutine keep this exception path.
 */
public class HandlerCoroutine
extends G8.a_2 {
    public HandlerCoroutine(h7.k_2 k2, boolean bl) {
        super(k2, bl);
    }

    // Passes the exception on together with this coroutine's context and reports it as handled.
    @Override
    public final boolean W(Throwable throwable) {
        b5.b_2.X(this.f, throwable);
        return true;
    }
}
