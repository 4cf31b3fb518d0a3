package eu.quamera.pia.card

import eu.quamera.pia.data.exception.PiaError

/*
 * Stand-in for the card-payment SDK's card process result: what the launcher of
 * CardProcessActivityResultContract (or PayPalActivityResultContract) hands the app.
 */
sealed class CardAddResult

/** The process went through; the transaction is the one the app's backend registered. */
data class CardAddedResult(val transactionUUID: String) : CardAddResult()

/** The user left the process (the transaction, when one was registered, was cancelled). */
data class CardAddSuccess(val message: String, val transactionId: String?) : CardAddResult()

/** The process failed. */
data class CardAddFailure(val error: PiaError?) : CardAddResult()
