package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.Resource

class FetchUserDetailsLambda(val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any earlier fetch error while loading, so a retry starts without the error flag.
        viewModel.uiStateFlow.update { it.copy(isBusy = true, errorFetchingUserDetails = false) }
        when (val result = viewModel.userRepository.fetchUserDetails()) {
            is Resource.Success -> {
                val user = result.data
                viewModel.uiStateFlow.update { p1 ->
                    val info = viewModel.appInfoProvider.appInfo()
                    p1.copy(
                        firstname = user.firstname, lastname = user.lastname,
                        emailAddress = user.email, st1UserID = user.st1UserId,
                        requestEmailVerify = user.emailOptIn,
                        requestSmsVerify = user.smsOptIn, phone = user.phone,
                        isBusy = false, region = info.countryCode,
                        discounts = user.discounts
                    )
                }
                // The verification check runs in its own coroutine on viewModelScope, so invoke
                // returns without waiting for it.
                viewModel.viewModelScope.launch {
                    run {
                        // Read from stateHolder, not from user. A null ID ends the launch without
                        // checking.
                        val customerNumber = viewModel.stateHolder.value.st1UserID
                        if (customerNumber == null) return@launch
                        // isVerified is only ever set to true here, never back to false.
                        if (viewModel.consentRepository.isVerified(customerNumber)) {
                            viewModel.uiStateFlow.update { it.copy(isVerified = true) }
                        }
                    }
                }
            }
            is Resource.Failure -> viewModel.uiStateFlow.update {
                // On failure the previously shown user fields are kept and only the error is
                // flagged.
                it.copy(
                    errorFetchingUserDetails = true,
                    isBusy = false
                )
            }
            else -> {}
        }
    }
}
