/*
 * Shared handle whose a does nothing, whose d always answers false and whose getParent returns
 * null, so calls on it change nothing.
 */
package coroutines.core;

public final class NonDisposableHandle
implements G8.N_2,
G8.k_2 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void a() {
    }

    @Override
    public final boolean d(Throwable throwable) {
        return false;
    }

    @Override
    public final G8.f0_2 getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
