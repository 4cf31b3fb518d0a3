package app.settings

import analytics.ConsentChannel
import analytics.MarketingConsentChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import results.VerificationResult
import se.st1.st1mobility.core.data.model.Resource

class SendSmsVerificationLambda(val viewModel: ProfileViewModel,
    val resend: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // turning SMS on needs a phone number first
        if (resend && viewModel.uiState.value.phone.isNullOrEmpty()) {
            // An empty phone counts as missing, the same as null. No request is sent.
            // SaveUserDetailsLambda checks this flag (phoneNumberRequest) to resume the opt-in once a phone is saved.
            viewModel.uiState.update {
                it.copy(phoneNumberRequest = true)
            }
            return
        }
        viewModel.uiState.update {
            it.copy(smsMarketingLoading = true)
        }
        when (val result = viewModel.core.updateUserDetail(smsOptIn = resend)) {
            is Resource.Success -> {
                viewModel.verificationResults.emit(VerificationResult.SUCCESS)
                viewModel.analytics.sendEvent(MarketingConsentChangeEvent(ConsentChannel.SMS, result.data.smsOptIn))
                viewModel.uiState.update {
                    // phoneNumberRequest is cleared on both outcomes, so the phone prompt does not
                    // linger after this attempt.
                    it.copy(
                        smsMarketing = result.data.smsOptIn, smsMarketingLoading = false,
                        phoneNumberRequest = false
                    )
                }
            }
            is Resource.Failure -> {
                viewModel.uiState.update {
                    it.copy(smsMarketingLoading = false, phoneNumberRequest = false)
                }
                // Emitted after the busy flag is reset.
                viewModel.verificationResults.emit(VerificationResult.FAILURE)
            }
            else -> {}
        }
    }
}
