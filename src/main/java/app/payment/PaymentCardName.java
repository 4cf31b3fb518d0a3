/*
 * Value object pairing a payment card id with a name string, both serialized through
 * PaymentCardNameSerializer. Equality and hashing use both fields, and an empty string is the
 * value of either field when the stored JSON lacks it.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardName {
    public static final PaymentCardNameCompanion Companion = new PaymentCardNameCompanion();
    public final String paymentCardId;
    public final String paymentCardName;

    @Override
    public String toString() {
        return "PaymentCardName(paymentCardId=" + this.paymentCardId + ", paymentCardName=" + this.paymentCardName + ")";
    }

    public PaymentCardName(String paymentCardId, String paymentCardName) {
        Intrinsics.checkNotNullParameter(paymentCardId, "paymentCardId");
        Intrinsics.checkNotNullParameter(paymentCardName, "paymentCardName");
        this.paymentCardId = paymentCardId;
        this.paymentCardName = paymentCardName;
    }

    // Used by the serializer; fields missing from the bitmask take their defaults.
    public PaymentCardName(int i, String str, String str2) {
        // Bit 1 marks a decoded id and bit 2 a decoded name. Mask 2 with name "x" gives id "" and
        // name "x", and mask 0 gives two empty strings.
        if ((i & 1) == 0) {
            this.paymentCardId = "";
        } else {
            this.paymentCardId = str;
        }
        if ((i & 2) == 0) {
            this.paymentCardName = "";
        } else {
            this.paymentCardName = str2;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentCardName)) {
            return false;
        }
        PaymentCardName paymentCardName = (PaymentCardName)other;
        return Intrinsics.areEqual(this.paymentCardId, paymentCardName.paymentCardId) && Intrinsics.areEqual(this.paymentCardName, paymentCardName.paymentCardName);
    }

    @Override
    public int hashCode() {
        // Mixes the two fields as id.hashCode() * 31 + name.hashCode(), which stays consistent
        // with equals because equals also compares both fields.
        return this.paymentCardId.hashCode() * 31 + this.paymentCardName.hashCode();
    }
}
