/*
 * Immutable record of a finished continuation: the result, plus an optional cancel handler,
 * cancellation callback, idempotentResume value and cancel cause. The mask constructor and the
 * static copy use bit flags to decide which fields are dropped or carried over. equals, hashCode
 * and toString cover all five fields in declaration order.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Object result;
    public final G8.f_2 cancelHandler;
    public final q7.k_2 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    // Bits of mask: 2 drops cancelHandler, 4 drops onCancellation, 0x10 drops cancelCause.
    public CompletedContinuation(Object result, G8.f_2 cancelHandler, q7.k_2 onCancellation, CancellationException cancelCause, int mask) {
        // This constructor always sets idempotentResume to null. For example, mask 0x12 keeps
        // onCancellation but drops both cancelHandler and cancelCause.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 0x10) != 0 ? null : cancelCause);
    }

    public CompletedContinuation(Object result, G8.f_2 cancelHandler, q7.k_2 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Bits of mask: 2 keeps the current cancelHandler, 0x10 keeps the current cancelCause.
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, G8.f_2 cancelHandler, CancellationException cancelCause, int mask) {
        // result, onCancellation and idempotentResume are always carried over from the source, and
        // only the handler and the cause can change. With mask 0, copy(c, h, e, 0) swaps in h and
        // e; with mask 0x12 it returns a copy equal to c.
        Object result = completedContinuation.result;
        G8.f_2 newCancelHandler = (mask & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler;
        q7.k_2 onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable newCancelCause = (mask & 0x10) != 0 ? completedContinuation.cancelCause : cancelCause;
        return new CompletedContinuation(result, newCancelHandler, onCancellation, idempotentResume, newCancelCause);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) object;
        if (!o7.b_2.p(this.result, other.result)) {
            return false;
        }
        if (!o7.b_2.p(this.cancelHandler, other.cancelHandler)) {
            return false;
        }
        if (!o7.b_2.p(this.onCancellation, other.onCancellation)) {
            return false;
        }
        if (!o7.b_2.p(this.idempotentResume, other.idempotentResume)) {
            return false;
        }
        return o7.b_2.p(this.cancelCause, other.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object object = this.result;
        // Folds the five fields left to right, multiplying the running total by 31 after each of
        // the first four; a null field adds 0, so a record whose fields are all null hashes to 0.
        int n = (object == null ? 0 : object.hashCode()) * 31;
        G8.f_2 cancelHandler = this.cancelHandler;
        int n2 = (n + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        q7.k_2 onCancellation = this.onCancellation;
        int n3 = (n2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int n4 = (n3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return n4 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation
                + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
