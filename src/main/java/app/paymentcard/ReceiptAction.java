package app.paymentcard;

/**
 * An event of the receipt screens, handled by ReceiptsViewModel.onEvent.
 */
public abstract class ReceiptAction {
}
