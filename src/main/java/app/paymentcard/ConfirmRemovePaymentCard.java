/*
 * Field-less PaymentCardAction whose shared INSTANCE is created in a static initializer the first
 * time the class is initialized.
 */
package app.paymentcard;

public final class ConfirmRemovePaymentCard extends PaymentCardAction {

    public static final ConfirmRemovePaymentCard INSTANCE;

    static {
        ConfirmRemovePaymentCard instance = new ConfirmRemovePaymentCard();
        INSTANCE = instance;
    }
}
