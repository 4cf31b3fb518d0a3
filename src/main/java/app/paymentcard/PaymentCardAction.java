package app.paymentcard;

/**
 * An event of the payment card screens, handled by PaymentViewModel.onEvent.
 */
public abstract class PaymentCardAction {
}
