/*
 * Field-less PaymentCardResult with a shared INSTANCE. All PaymentCardNameAdded objects are equal
 * to one another and share one fixed hash, keeping equals and hashCode consistent.
 */
package app.paymentcard;

public final class PaymentCardNameAdded extends PaymentCardResult {

    public static final PaymentCardNameAdded INSTANCE = new PaymentCardNameAdded();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof PaymentCardNameAdded;
    }

    @Override
    public final int hashCode() {
        return -944586324;
    }

    @Override
    public final String toString() {
        return "PaymentCardNameAdded";
    }
}
