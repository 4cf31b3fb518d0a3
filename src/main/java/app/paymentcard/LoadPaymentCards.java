/*
 * Field-less PaymentCardAction offered through a single, eagerly created INSTANCE.
 */
package app.paymentcard;

public final class LoadPaymentCards extends PaymentCardAction {

    public static final LoadPaymentCards INSTANCE = new LoadPaymentCards();
}
