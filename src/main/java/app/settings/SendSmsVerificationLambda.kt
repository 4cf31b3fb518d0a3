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
        if (resend && viewModel.uiStateFlow.value.phone.isNullOrEmpty()) {
            // An empty phone counts as missing, the same as null. No request is sent.
            // SaveUserDetailsLambda checks this flag to resume the opt-in once a phone is saved.
            viewModel.uiStateFlow.update {
                it.copy(needsPhoneNumber = true)
            }
            return
        }
        viewModel.uiStateFlow.update {
            it.copy(isChangingSmsStatus = true)
        }
        when (val result = viewModel.core.updateUserDetail(resend = resend)) {
            is Resource.Success -> {
                viewModel.verificationResults.emit(VerificationResult.SUCCESS)
                viewModel.analytics.track(MarketingConsentChangeEvent(ConsentChannel.SMS, result.data.smsOptIn))
                viewModel.uiStateFlow.update {
                    // needsPhoneNumber is cleared on both outcomes, so the phone prompt does not
                    // linger after this attempt.
                    it.copy(
                        requestSmsVerify = result.data.smsOptIn, isChangingSmsStatus = false,
                        needsPhoneNumber = false
                    )
                }
            }
            is Resource.Failure -> {
                viewModel.uiStateFlow.update {
                    it.copy(isChangingSmsStatus = false, needsPhoneNumber = false)
                }
                // Emitted after the busy flag is reset.
                viewModel.verificationResults.emit(VerificationResult.FAILURE)
            }
            else -> {}
        }
    }
}
