/*
 * Loads the registered user and copies the email and SMS opt-ins, the phone and the app's country
 * code into PhoneUiState. It emits GetUserDetailsFailed when loading fails. Any other Resource
 * result changes nothing.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

class UserDetailCollector(private val owner: PhoneViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        val resource = owner.settingsStore.getRegisteredUser()
        when (resource) {
            is Resource.Success -> {
                owner.uiState.update {
                    // A null phone becomes an empty string. getAppInfo runs inside the update
                    // lambda, so it is called again each time update retries after a concurrent
                    // change.
                    PhoneUiState.`copy$default`(
                        it as PhoneUiState,
                        resource.data.emailOptIn,
                        owner.userRepository.getAppInfo().countryCode,
                        resource.data.smsOptIn,
                        false,
                        false,
                        resource.data.phone ?: "",
                        false,
                        8 + 16 + 64
                    )
                }
            }
            is Resource.Failure -> owner.eventChannel.emit(GetUserDetailsFailed.INSTANCE)
            else -> Unit
        }
    }
}
