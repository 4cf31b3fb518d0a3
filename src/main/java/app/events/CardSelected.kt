package app.events

import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/** A payment card was chosen for the fueling on the card list. */
data class CardSelected(val card: PaymentCard)
