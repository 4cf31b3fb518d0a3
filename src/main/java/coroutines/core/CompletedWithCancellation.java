/*
 * Pairs a result with an onCancellation callback, with value equality over both fields.
 */
package coroutines.core;

public final class CompletedWithCancellation {
    public final Object result;
    public final q7.k_2 onCancellation;

    /**
     * The constructor takes the callback first and the result second, the reverse of the field
     * order.
     */
    public CompletedWithCancellation(q7.k_2 function1, Object object) {
        this.result = object;
        this.onCancellation = function1;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = this == object;
        if (bl) {
            return true;
        }
        if (!(object instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation other = (CompletedWithCancellation) object;
        if (!o7.b_2.p(this.result, other.result)) {
            return false;
        }
        return o7.b_2.p(this.onCancellation, other.onCancellation);
    }

    @Override
    public final int hashCode() {
        Object object = this.result;
        int n = (object == null ? 0 : object.hashCode()) * 31;
        // onCancellation is hashed without a null check, so it is expected to be non-null; result
        // may be null and then adds 0.
        return this.onCancellation.hashCode() + n;
    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
