package app.places

import app.datastore.RegistrationInfo
import app.datastore.RegistrationProvider

/**
 * Before a new sign-in: forgets the account details of an earlier attempt but keeps the account
 * state.
 */
class ResetTransform : suspend (RegistrationInfo) -> RegistrationInfo {
    override suspend fun invoke(info: RegistrationInfo): RegistrationInfo =
        RegistrationInfo(RegistrationProvider.NONE, info.accountType, "", "", "", "", "", "", info.termsOfService, "")
}
