package app.places

import app.datastore.RegistrationInfo
import app.datastore.RegistrationProvider
import app.datastore.RegistrationStatus

/**
 * Continuing without registration: no account is kept and the user counts as unregistered.
 */
class ClearTransform : suspend (RegistrationInfo) -> RegistrationInfo {
    override suspend fun invoke(info: RegistrationInfo): RegistrationInfo =
        RegistrationInfo(RegistrationProvider.NONE, RegistrationStatus.UNREGISTERED, "", "", "", "", "", "", "", "")
}
