/*
 * Loads the selected payment card from the dispenser repository into the pump UI state. When
 * selectCard returns null, the state stays unchanged.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

class PaymentCardLoaderJob(private val viewModel: FuelingPumpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispenserRepository.selectCard()?.let { paymentCard: PaymentCard ->
            viewModel.uiState.update { it.copy(selectedPayment = paymentCard) }
        }
    }
}
