package app.payment3

import app.paymentcard.PaymentCardAddCompleted
import app.paymentcard.PaymentCardAddFailed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

/**
 * Finishes the registration of the card the SDK took (transactionId) with the backend. On success
 * the card list is loaded again, so the new card shows.
 */
class FinishAddCardJob(
    private val viewModel: PaymentViewModel,
    private val transactionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.paymentService.repository.finishAddPaymentCard(transactionId)) {
            is Resource.Success<*> -> {
                val cards = viewModel.cardsRepository.loadCards()
                // Mask 115 takes loading and paymentCards from the arguments.
                viewModel.uiState.update { PaymentUiState.copy(it as PaymentUiState, null, false, cards, false, false, 115) }
                viewModel.addingCard.value = false
                viewModel.eventChannel.send(PaymentCardAddCompleted.INSTANCE)
            }
            is Resource.Failure<*> -> {
                viewModel.uiState.update { PaymentUiState.copy(it as PaymentUiState, null, false, null, false, false, 123) }
                viewModel.addingCard.value = false
                viewModel.eventChannel.send(PaymentCardAddFailed(result.code))
            }
        }
    }
}
