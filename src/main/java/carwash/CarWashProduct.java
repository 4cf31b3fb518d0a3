/*
 * Immutable price entry holding an optional piece count, total price text and savings text,
 * compared field by field with null-safe equality.
 */
package carwash;


import kotlin.jvm.internal.Intrinsics;

public final class CarWashProduct {
    public final Integer pieces;
    public final String totalPrice;
    public final String savings;

    /**
     * Bit 1 of the mask replaces pieces with 1, and bit 4 replaces savings with null; other bits
     * are ignored and totalPrice is always kept. For example, mask 5 yields pieces 1 and savings
     * null, while mask 0 keeps both arguments.
     */
    public CarWashProduct(String totalPrice, String savings, Integer pieces, int defaultsMask) {
        this(totalPrice, (defaultsMask & 4) != 0 ? null : savings, (defaultsMask & 1) != 0 ? Integer.valueOf(1) : pieces);
    }

    /**
     * Parameter order differs from field order: totalPrice comes first and pieces last.
     */
    public CarWashProduct(String totalPrice, String savings, Integer pieces) {
        this.pieces = pieces;
        this.totalPrice = totalPrice;
        this.savings = savings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarWashProduct)) {
            return false;
        } else {
            CarWashProduct carWashProduct = (CarWashProduct) other;
            if (!Intrinsics.areEqual(pieces, carWashProduct.pieces)) return false;
            if (!Intrinsics.areEqual(totalPrice, carWashProduct.totalPrice)) return false;
            if (!Intrinsics.areEqual(savings, carWashProduct.savings)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer integer = this.pieces;
        // Pieces 1 with both strings null gives 1*31 = 31, then 31*31 = 961, plus 0 for savings.
        int hashCode = (integer == null ? 0 : integer.hashCode()) * 31;
        String string = this.totalPrice;
        hashCode = (hashCode + (string == null ? 0 : string.hashCode())) * 31;
        string = this.savings;
        return hashCode + (string != null ? string.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer integer = this.pieces;
        String string = this.totalPrice;
        String string2 = this.savings;
        StringBuilder sb = new StringBuilder("CarWashProduct(pieces=");
        sb.append(integer);
        sb.append(", totalPrice=");
        sb.append(string);
        sb.append(", savings=");
        return sb.append(string2).append(")").toString();
    }
}
