/*
 * Field-less PaymentCardResult with a shared INSTANCE. Every PaymentCardAddCompleted equals every
 * other one and all of them share one fixed hash, so equal objects always hash alike.
 */
package app.paymentcard;

public final class PaymentCardAddCompleted extends PaymentCardResult {

    public static final PaymentCardAddCompleted INSTANCE = new PaymentCardAddCompleted();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof PaymentCardAddCompleted;
    }

    @Override
    public final int hashCode() {
        return -914231597;
    }

    @Override
    public final String toString() {
        return "PaymentCardAddCompleted";
    }
}
