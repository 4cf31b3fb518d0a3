package app.places

import app.datastore.RegistrationInfo
import app.datastore.RegistrationProvider
import app.datastore.RegistrationStatus

/**
 * After a successful sign-in the user is registered. A Google sign-in passes its token, which is
 * kept in token and marks the account as a Google one; an e-mail sign-in passes null and keeps the
 * stored provider and token.
 */
class SaveSessionTokenTransform(private val sessionToken: String?) : suspend (RegistrationInfo) -> RegistrationInfo {
    override suspend fun invoke(info: RegistrationInfo): RegistrationInfo =
        if (sessionToken == null) {
            RegistrationInfo.copy(info, null, RegistrationStatus.REGISTERED, null, null, null, null, null, null, null, 1023 - 2)
        } else {
            RegistrationInfo.copy(
                info, RegistrationProvider.GOOGLE, RegistrationStatus.REGISTERED, null, null, null, null, null, null,
                sessionToken, 1023 - 1 - 2 - 512
            )
        }
}
