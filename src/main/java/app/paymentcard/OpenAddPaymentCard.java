/*
 * Field-less PaymentCardAction exposed as one shared, eagerly created INSTANCE.
 */
package app.paymentcard;

public final class OpenAddPaymentCard extends PaymentCardAction {

    public static final OpenAddPaymentCard INSTANCE = new OpenAddPaymentCard();
}
