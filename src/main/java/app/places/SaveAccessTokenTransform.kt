package app.places

import app.datastore.RegistrationInfo

/**
 * Stores the value given to saveAccessToken (the day the terms were accepted, "yyyy-MM-dd") in
 * termsOfService; null stores an empty string.
 */
class SaveAccessTokenTransform(private val accessToken: String?) : suspend (RegistrationInfo) -> RegistrationInfo {
    override suspend fun invoke(info: RegistrationInfo): RegistrationInfo =
        RegistrationInfo.copy(info, null, null, null, null, null, null, null, accessToken ?: "", null, 1023 - 256)
}
