package app.paymentcard;

/**
 * A one-off outcome of a card action (added, named, removed ...), sent on PaymentViewModel's
 * uiEvents for the screen to show.
 */
public abstract class PaymentCardResult {
}
