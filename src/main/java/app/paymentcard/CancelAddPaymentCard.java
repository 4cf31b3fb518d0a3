/*
 * Field-less PaymentCardAction exposed as one shared, eagerly created INSTANCE.
 */
package app.paymentcard;

public final class CancelAddPaymentCard extends PaymentCardAction {

    public static final CancelAddPaymentCard INSTANCE = new CancelAddPaymentCard();
}
