/*
 * Comparable base whose compareTo always returns 0, because compareError compares ErrorType.ERROR
 * with itself; the argument is only checked for null.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorOrderedBase<E extends ErrorOrderedBase<E>> implements Comparable<E> {
    // All instances rank the same.
    public final int compareError(Object other) {
        Intrinsics.checkNotNullParameter((ErrorOrderedBase) other, "other");
        ErrorType error = ErrorType.ERROR;
        return error.compareTo(error);
    }

    @Override
    public final int compareTo(E e) {
        return compareError(e);
    }
}
