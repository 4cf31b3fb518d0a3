package app.payment3

import androidx.activity.result.ActivityResultLauncher
import app.paymentcard.PaymentCardAddFailed
import eu.quamera.pia.card.CardProcessLauncherInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

/**
 * Opens the card SDK to register a card. It returns once the SDK has asked for the registration
 * and the add was started with the backend, or when it could not be started; the SDK's own result
 * comes back later through the launcher (FinishAddPaymentCard or CancelAddPaymentCard).
 */
class AddCardJob(
    private val viewModel: PaymentViewModel,
    private val launcher: ActivityResultLauncher<CardProcessLauncherInput>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.navigationEvents.addCard(launcher)
        if (result is Resource.Failure<*>) {
            // Loading ends and the flag clears, so the user can try again.
            viewModel.uiState.update { PaymentUiState.copy(it as PaymentUiState, null, false, null, false, false, 123) }
            viewModel.addingCard.value = false
            viewModel.eventChannel.send(PaymentCardAddFailed(result.code))
        }
    }
}
