package app.payment.card

import card.ReceiptEntry

/**
 * What CachedPaymentCardLoader emits while it loads the receipts of one month: loading started,
 * the fetch failed, and the receipts to show.
 */
class RegistrationState : ReceiptEntry()

class LoadFailed : ReceiptEntry()

class PaymentCardsLoaded(val receipts: List<*>) : ReceiptEntry()
