/*
 * Value object holding one payment card id, stored as JSON through DefaultPaymentCardSerializer
 * and the DataStore serializer. Equality, hashing and toString depend only on that id, and an
 * empty id is the value used when none was stored.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPaymentCard {
    public static final DefaultPaymentCardCompanion Companion = new DefaultPaymentCardCompanion();
    public final String paymentCardId;

    @Override
    public String toString() {
        return "DefaultPaymentCard(paymentCardId=" + this.paymentCardId + ")";
    }

    public DefaultPaymentCard(String paymentCardId) {
        Intrinsics.checkNotNullParameter(paymentCardId, "paymentCardId");
        this.paymentCardId = paymentCardId;
    }

    // Used by the serializer; a field missing from the bitmask takes its default.
    public DefaultPaymentCard(int i, String str) {
        // Bit 1 is set only when the decoder read paymentCardId; decoding {} leaves it clear and
        // yields an empty id.
        if ((i & 1) == 0) {
            this.paymentCardId = "";
        } else {
            this.paymentCardId = str;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultPaymentCard)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentCardId, ((DefaultPaymentCard)other).paymentCardId);
    }

    @Override
    public int hashCode() {
        return this.paymentCardId.hashCode();
    }
}
