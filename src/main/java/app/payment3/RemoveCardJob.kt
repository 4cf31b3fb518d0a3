package app.payment3

import app.paymentcard.PaymentCardRemoveFailed
import app.paymentcard.PaymentCardRemoveSuccessful
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

/**
 * Removes the card at the backend; loading ends either way and the outcome goes out as an event.
 */
class RemoveCardJob(
    private val viewModel: PaymentViewModel,
    private val cardId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.receiptService.repository.removePaymentCard(cardId)
        viewModel.uiState.update { PaymentUiState.copy(it as PaymentUiState, null, false, null, false, false, 123) }
        if (result is Resource.Success<*>) {
            viewModel.eventChannel.send(PaymentCardRemoveSuccessful.INSTANCE)
        } else {
            viewModel.eventChannel.send(PaymentCardRemoveFailed.INSTANCE)
        }
    }
}
