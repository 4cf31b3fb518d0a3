package card

/**
 * The receipts of one month as ReceiptsViewModel keeps them per tab: loading, failed, or loaded
 * with the receipts to show.
 */
abstract class ReceiptEntry
