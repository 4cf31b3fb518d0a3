package app.paymentcard;

/**
 * A one-off event of the receipt screens, sent on ReceiptsViewModel's eventFlow.
 */
public abstract class ReceiptsDestination {
}
