package app.settings

import account.actions.GetAccountDetails
import account.actions.ProfileUiState
import account.actions.ToggleEmailMarketingConfirmationDialog
import account.actions.ToggleSmsMarketingConfirmationDialog
import account.actions.ValidatePhone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRepository
import app.config.AppConfig
import app.core.CoreHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.UserRepository
import results.OperationResult
import results.VerificationResult

/**
 * The account details: the user's name, e-mail, customer number, phone, marketing consents and
 * discounts (GET v1/user), the phone number change and the consent switches (the user update call).
 */
class ProfileViewModel(
    val userRepository: UserRepository,
    val core: CoreHolder,
    val appInfoProvider: AppConfig,
    val analytics: AnalyticsRepository,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(
        AccountDetailsUiState(
            false, null, null, null, null, false, false, false, false, false, null,
            appInfoProvider.getAppInfo().countryCode, true, false, false, false, false, false, null
        )
    )
    val uiStateFlow: StateFlow<AccountDetailsUiState> = uiState.asStateFlow()

    /** The phone checks run in PhoneValidationCoroutine; they need the user's repository. */
    @JvmField
    val profileRepository: UserRepository = userRepository

    /** The country calling code put before the national number the user types. */
    @JvmField
    val prefix: String = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(appInfoProvider.getAppInfo().countryCode)

    /** Outcome of each phone number save. */
    val operationResults = MutableSharedFlow<OperationResult>()

    /** Outcome of each consent change. */
    val verificationResults = MutableSharedFlow<VerificationResult>()

    fun onAction(action: ProfileUiState) {
        when (action) {
            is GetAccountDetails -> viewModelScope.launch(block = { FetchUserDetailsLambda(this@ProfileViewModel).invoke(this) })
            is ValidatePhone -> viewModelScope.launch(block = PhoneValidationCoroutine(this, action.phone, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            is ToggleEmailMarketingConfirmationDialog -> {
                uiState.update { it.copy(showEmailMarketingConfirmationDialog = false) }
                action.checked?.let { changeEmailOptIn(it) }
            }
            is ToggleSmsMarketingConfirmationDialog -> {
                uiState.update { it.copy(showSmsMarketingConfirmationDialog = false) }
                action.checked?.let { changeSmsOptIn(it) }
            }
            else -> {}
        }
    }

    fun changeEmailOptIn(optIn: Boolean) {
        viewModelScope.launch { SendEmailVerificationLambda(this@ProfileViewModel, optIn).invoke(this) }
    }

    fun changeSmsOptIn(optIn: Boolean) {
        viewModelScope.launch { SendSmsVerificationLambda(this@ProfileViewModel, optIn).invoke(this) }
    }
}
