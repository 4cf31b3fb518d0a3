package app.payment3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the payment cards (with the names kept on the device) into the state; a failed load is
 * kept as the Failure, which the list shows with a retry.
 */
class LoadCardsJob(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cards = viewModel.cardsRepository.loadCards()
        // Mask 115 takes loading and paymentCards from the arguments.
        viewModel.uiState.update { PaymentUiState.copy(it as PaymentUiState, null, false, cards, false, false, 115) }
    }
}
