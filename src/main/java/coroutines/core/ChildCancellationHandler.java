/*
 * Passes the given job to its superclass and answers false from E for every Throwable.
 */
package coroutines.core;

public final class ChildCancellationHandler
extends G8.i0_2 {
    public ChildCancellationHandler(G8.f0_2 coroutineJob) {
        super(coroutineJob);
    }

    @Override
    public final boolean E(Throwable throwable) {
        return false;
    }
}
