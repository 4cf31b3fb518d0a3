/*
 * One shared job that stays active. It reports active and never cancelled, returns false from
 * start, ignores cancel requests and has no parent. It also hands back NonDisposableHandle for
 * every handler or child registration.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob
extends h7.a_2
implements G8.f0_2 {
    /**
     * Built with EmptyContextKey.nullKey, so this instance is keyed on that object.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(EmptyContextKey.nullKey);

    @Override
    public final G8.N_2 F(boolean bl, boolean bl2, q7.k_2 function1) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final G8.k_2 J(G8.o0_2 child) {
        return NonDisposableHandle.INSTANCE;
    }

    /**
     * O and U both throw rather than return, because there is no finished or cancelled state to
     * report.
     */
    @Override
    public final CancellationException O() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final Object U(h7.f_2 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final G8.N_2 Z(q7.k_2 function1) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final void a(CancellationException cancellationException) {
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final G8.f0_2 getParent() {
        return null;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(h7.j_2 key) {
        super(key);
    }
}
