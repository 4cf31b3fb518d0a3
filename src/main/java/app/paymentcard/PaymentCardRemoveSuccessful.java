/*
 * Field-less PaymentCardResult with a shared INSTANCE. Any two PaymentCardRemoveSuccessful objects
 * compare equal and return one fixed hash, which keeps hashing consistent with equals.
 */
package app.paymentcard;

public final class PaymentCardRemoveSuccessful extends PaymentCardResult {

    public static final PaymentCardRemoveSuccessful INSTANCE = new PaymentCardRemoveSuccessful();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof PaymentCardRemoveSuccessful;
    }

    @Override
    public final int hashCode() {
        return 1360894439;
    }

    @Override
    public final String toString() {
        return "PaymentCardRemoveSuccessful";
    }
}
