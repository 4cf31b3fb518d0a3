package app.refuel2

import G8.L_2
import app.storage.LoginApi
import kotlinx.coroutines.withContext

class RegistrationStore(
    private val dataStore: LoginApi,
    private val registrationSource: SettingsStore,
) {
    /**
     * The new id always stays first in the saved set. An id already stored is not duplicated, and
     * a null list saves only the new id.
     */
    suspend fun saveRegistration(registrationId: String) {
        // load the existing ids
        val current =
            withContext(L_2.b) {
                registrationSource.loadDeletedAccounts()
            }.ids

        // combine the current registrationId with
        // the existing ones
        val updated =
            linkedSetOf(registrationId).apply {
                // if there are existing registrationIds
                // add them too
                if (current != null) {
                    addAll(current)
                }
            }

        // store the updated set of registrationIds
        // to the datastore
        dataStore.edit(SaveRegistrationBlock(updated, null))
    }
}
