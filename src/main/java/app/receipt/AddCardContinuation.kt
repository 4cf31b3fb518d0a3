/*
 * Suspend function object that ignores its scope and calls the repository's startAddPaymentCard.
 */
package app.receipt

import kotlinx.coroutines.CoroutineScope

class AddCardContinuation(private val handler: CardAdder) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope) =
        handler.repository.startAddPaymentCard()
}
