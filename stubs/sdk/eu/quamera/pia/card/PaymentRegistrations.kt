package eu.quamera.pia.card

/*
 * Stand-ins for the card-payment SDK's payment registration interfaces: the app registers the
 * transaction with its backend when the SDK asks, and answers through the TransactionCallback.
 */

/** Paying with a new card; shouldStoreCard is the user's "save card" choice. */
interface CardPaymentRegistration {
    fun registerPayment(shouldStoreCard: Boolean, callbackWithTransaction: TransactionCallback)
}

/** Registering (tokenizing) a card. */
interface CardTokenizationRegistration {
    fun registerPayment(callbackWithTransaction: TransactionCallback)
}

/** Paying with a stored card token. */
interface CardTokenPaymentRegistration {
    fun registerPayment(callbackWithTransaction: TransactionCallback)
}

/** A wallet payment (PayPal). */
interface PaymentRegistration {
    fun registerPayment(callbackWithTransaction: TransactionCallback)
}

/** The PayPal screen's input: registers the PayPal payment. */
interface PayPalPaymentRegistration : android.os.Parcelable {
    fun registerPayment(callbackWithTransaction: TransactionCallback)
}
