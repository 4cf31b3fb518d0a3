/*
 * Sends the email marketing opt-in choice and shows a loading flag while the request runs. On
 * success it emits SUCCESS, logs a consent analytics event and stores the returned opt-in. On
 * failure it emits FAILURE, and in both cases it clears the loading flag.
 */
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
        viewModel.uiState.update { it.copy(emailMarketingLoading = true) }
        // The refresh flag is sent as the requested emailOptIn value.
        when (val result = viewModel.core.updateUserDetail(emailOptIn = refresh)) {
            is Resource.Success -> {
                viewModel.verificationResults.emit(VerificationResult.SUCCESS)
                // The event carries the opt-in returned by the server, not the requested refresh
                // value.
                viewModel.analytics.sendEvent(MarketingConsentChangeEvent(ConsentChannel.EMAIL, result.data.emailOptIn))
                viewModel.uiState.update {
                    it.copy(emailMarketing = result.data.emailOptIn, emailMarketingLoading = false)
                }
            }
            is Resource.Failure -> {
                viewModel.verificationResults.emit(VerificationResult.FAILURE)
                viewModel.uiState.update { it.copy(emailMarketingLoading = false) }
            }
            else -> {}
        }
    }
}
