/*
 * Holds the Throwable that a computation failed with, plus a handled flag stored as 0 or 1 in a
 * volatile int, so that the flag can be flipped atomically through handledUpdater.
 */
package coroutines.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    // Looks up the volatile field below by its name.
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");
    public final Throwable cause;
    private volatile int _handled$volatile;

    public CompletedExceptionally(Throwable throwable, boolean bl) {
        this.cause = throwable;
        this._handled$volatile = bl ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
