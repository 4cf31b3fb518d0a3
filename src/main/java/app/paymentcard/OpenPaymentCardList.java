/*
 * Field-less PaymentCardAction offered through a single, eagerly created INSTANCE.
 */
package app.paymentcard;

public final class OpenPaymentCardList extends PaymentCardAction {

    public static final OpenPaymentCardList INSTANCE = new OpenPaymentCardList();
}
