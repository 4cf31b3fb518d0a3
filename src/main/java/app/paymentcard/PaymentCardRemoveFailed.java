/*
 * Field-less PaymentCardResult with a shared INSTANCE. Every PaymentCardRemoveFailed equals every
 * other one and returns the same constant hash, so equal objects hash alike.
 */
package app.paymentcard;

public final class PaymentCardRemoveFailed extends PaymentCardResult {

    public static final PaymentCardRemoveFailed INSTANCE = new PaymentCardRemoveFailed();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof PaymentCardRemoveFailed;
    }

    @Override
    public final int hashCode() {
        return -616812022;
    }

    @Override
    public final String toString() {
        return "PaymentCardRemoveFailed";
    }
}
