/*
 * PaymentCardResult carrying an Integer value that may be null. Equality compares the boxed values
 * with equals, so two instances built from 500 match even when their Integer objects differ.
 */
package app.paymentcard;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardAddFailed extends PaymentCardResult {
    public final Integer value;

    public PaymentCardAddFailed(Integer value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentCardAddFailed)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((PaymentCardAddFailed)other).value);
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0; otherwise Integer.hashCode returns the number itself, so 7
        // hashes to 7.
        Integer value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentCardAddFailed(value=" + this.value + ")";
    }
}
