/*
 * Immutable pair of a discount code text and an optional percentage, both nullable, with null-safe
 * field equality and a hash that combines the two.
 */
package carwash;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountCode {
    public final String discountCode;
    public final Integer discountPercent;

    public DiscountCode(String discountCode, Integer discountPercent) {
        this.discountCode = discountCode;
        this.discountPercent = discountPercent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DiscountCode)) {
            return false;
        } else {
            DiscountCode discountCode = (DiscountCode) other;
            if (!Intrinsics.areEqual(this.discountCode, discountCode.discountCode)) return false;
            if (!Intrinsics.areEqual(this.discountPercent, discountCode.discountPercent))
                return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        String string = this.discountCode;
        int hashCode = (string == null ? 0 : string.hashCode()) * 31;
        Integer integer = this.discountPercent;
        // The result is the code hash times 31 plus the percent, with null counted as 0; a null
        // code with percent 10 gives 0*31 + 10 = 10.
        return hashCode + (integer != null ? integer.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null.
        return "DiscountCode(discountCode=" + this.discountCode + ", discountPercent=" + this.discountPercent + ")";
    }
}
