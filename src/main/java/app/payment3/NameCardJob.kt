package app.payment3

import app.paymentcard.PaymentCardNameAdded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Gives the current card the name; names are kept on the device (CardGroupUpdater), not sent to
 * the backend. Without a current card nothing is stored.
 */
class NameCardJob(
    private val viewModel: PaymentViewModel,
    private val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val card = (viewModel.uiState.value as PaymentUiState).currentCard ?: return
        viewModel.cardRemover.updateCardGroup(card.paymentCardId, name)
        // Mask 126 takes only the current card, which now carries the name.
        viewModel.uiState.update {
            PaymentUiState.copy(it as PaymentUiState, card.copy(paymentCardName = name), false, null, false, false, 126)
        }
        viewModel.eventChannel.send(PaymentCardNameAdded.INSTANCE)
    }
}
