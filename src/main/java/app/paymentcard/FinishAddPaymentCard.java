/*
 * PaymentCardAction carrying a transaction id string, compared by content. For example, two
 * instances built from separate "abc" String objects are still equal and hash alike.
 */
package app.paymentcard;

import kotlin.jvm.internal.Intrinsics;

public final class FinishAddPaymentCard extends PaymentCardAction {
    public final String transactionId;

    public FinishAddPaymentCard(String transactionId) {
        // A null id is rejected here, so hashCode can call transactionId.hashCode() directly; an
        // empty string is still accepted.
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishAddPaymentCard)) {
            return false;
        }
        return Intrinsics.areEqual(this.transactionId, ((FinishAddPaymentCard)other).transactionId);
    }

    @Override
    public final int hashCode() {
        return this.transactionId.hashCode();
    }

    @Override
    public final String toString() {
        return "FinishAddPaymentCard(transactionId=" + this.transactionId + ")";
    }
}
