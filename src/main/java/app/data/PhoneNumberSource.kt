package app.data

import repository.UserRepository
import se.st1.st1mobility.core.data.model.Resource

/**
 * The car wash's SuspendDataSource: the account is active when the user's details on the backend
 * carry a mobile phone number; without one (or without the details) the car wash shows its
 * no-phone dialog.
 */
class PhoneNumberSource(private val userRepository: UserRepository) : SuspendDataSource {
    override suspend fun isActive(): Boolean {
        val details = userRepository.fetchUserDetails()
        return details is Resource.Success && !details.data.phone.isNullOrEmpty()
    }
}
