package app.payment.card

/**
 * What CachedPaymentCardLoader emits while it loads the receipts of one month: loading started,
 * the fetch failed, and the receipts to show.
 */
class RegistrationState

class LoadFailed

class PaymentCardsLoaded(val receipts: List<*>)
