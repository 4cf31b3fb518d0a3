package app.onboarding

import kotlinx.coroutines.flow.update

import se.st1.st1mobility.core.data.model.Resource

class UserDetailCollector(private val owner: PhoneViewModel) {

    suspend fun collect() {
        val resource = owner.repository.getRegisteredUser()
        // Outcomes other than Success and Failure leave the state untouched.
        when (resource) {
            is Resource.Success -> {
                // The country code comes from stored app info, not from the user record. A missing
                // phone becomes an empty string.
                owner.uiState.update {
                    it.copy(
                        countryCode = owner.preferences.appInfo().countryCode,
                        emailOptIn  = resource.data.emailOptIn,
                        phone       = resource.data.phone ?: "",
                        smsOptIn    = resource.data.smsOptIn
                    )
                }
            }
            is Resource.Failure -> owner.eventChannel.send(GetUserDetailsFailed)
            else -> Unit
        }
    }
}
