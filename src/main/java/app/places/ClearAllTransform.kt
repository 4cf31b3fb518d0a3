package app.places

import app.datastore.RegistrationInfo
import app.datastore.RegistrationProvider
import app.datastore.RegistrationStatus

/**
 * Sign-out: drops the stored account and leaves the user unregistered.
 */
class ClearAllTransform : suspend (RegistrationInfo) -> RegistrationInfo {
    override suspend fun invoke(info: RegistrationInfo): RegistrationInfo =
        RegistrationInfo(RegistrationProvider.NONE, RegistrationStatus.UNREGISTERED, "", "", "", "", "", "", "", "")
}
