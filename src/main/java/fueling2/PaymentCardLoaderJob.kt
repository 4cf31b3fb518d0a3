package fueling2

import kotlinx.coroutines.flow.update
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

private class PaymentCardLoaderJob(private val viewModel: FuelingPumpViewModel) {
    /**
     * A null card leaves the currently selected payment unchanged.
     */
    suspend fun run() {
        viewModel.dispenserRepository.selectCard()?.let { paymentCard: PaymentCard ->
            viewModel.uiState.update { it.copy(selectedPayment = paymentCard) }
        }
    }
}
