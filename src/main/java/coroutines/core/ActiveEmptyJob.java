/*
 * A node whose c always returns true, whose n returns false and whose f returns the node itself;
 * toString defers to the superclass.
 */
package coroutines.core;

public final class ActiveEmptyJob extends L8.k_2 implements G8.b0_2 {
    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final ActiveEmptyJob f() {
        return this;
    }

    @Override
    public final boolean n() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
