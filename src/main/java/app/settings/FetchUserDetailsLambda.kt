/*
 * Loads the user's details into the profile UI state. It first marks the load as running. On
 * success it copies the fetched fields and the app's country code into the state. On failure it
 * raises the failure flag, and in both cases it clears the loading flag.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

class FetchUserDetailsLambda(val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing showFailedToLoad here hides an earlier error while the new fetch runs.
        viewModel.uiState.update { it.copy(accountDetailsLoading = true, showFailedToLoad = false) }
        when (val result = viewModel.userRepository.fetchUserDetails()) {
            is Resource.Success -> {
                val user = result.data
                // update may rerun this block if the state changes concurrently, so getAppInfo can
                // be called more than once.
                viewModel.uiState.update { p1 ->
                    val info = viewModel.appInfoProvider.getAppInfo()
                    p1.copy(
                        firstName = user.firstname, lastName = user.lastname,
                        email = user.email, customerNumber = user.st1UserId,
                        emailMarketing = user.emailOptIn,
                        smsMarketing = user.smsOptIn, phone = user.phone,
                        accountDetailsLoading = false, countryCode = info.countryCode,
                        activeDiscountItems = user.discounts
                    )
                }
            }
            is Resource.Failure -> viewModel.uiState.update {
                it.copy(
                    showFailedToLoad = true,
                    accountDetailsLoading = false
                )
            }
            else -> {}
        }
    }
}
