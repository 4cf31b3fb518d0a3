/*
 * ReceiptAction wrapping the selected Receipt. Equality and hashing delegate to the Receipt's own
 * equals and hashCode.
 */
package app.paymentcard;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.feature.payment.data.model.Receipt;

public final class SelectReceipt extends ReceiptAction {
    public final Receipt receipt;

    public SelectReceipt(Receipt receipt) {
        // A null receipt is rejected here, so equals, hashCode and toString can use receipt
        // without guarding.
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        this.receipt = receipt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectReceipt)) {
            return false;
        }
        return Intrinsics.areEqual(this.receipt, ((SelectReceipt)other).receipt);
    }

    @Override
    public final int hashCode() {
        return this.receipt.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectReceipt(receipt=" + this.receipt + ")";
    }
}
