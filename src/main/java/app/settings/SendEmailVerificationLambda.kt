package app.settings

import analytics.ConsentChannel
import analytics.MarketingConsentChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import results.VerificationResult
import se.st1.st1mobility.core.data.model.Resource

class SendEmailVerificationLambda(val viewModel: ProfileViewModel,
    val refresh: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStateFlow.update { it.copy(isChangingEmailStatus = true) }
        // Any Resource other than Success or Failure changes nothing.
        when (val result = viewModel.core.updateUserDetail(refresh = refresh)) {
            is Resource.Success -> {
                viewModel.verificationResults.emit(VerificationResult.SUCCESS)
                // The event carries the opt-in value the server returned, not the requested one.
                viewModel.analytics.track(MarketingConsentChangeEvent(ConsentChannel.EMAIL, result.data.emailOptIn))
                viewModel.uiStateFlow.update {
                    // The toggle takes the server's value, so it shows what was actually saved.
                    it.copy(requestEmailVerify = result.data.emailOptIn, isChangingEmailStatus = false)
                }
            }
            is Resource.Failure -> {
                viewModel.verificationResults.emit(VerificationResult.FAILURE)
            }
            else -> {}
        }
    }
}
