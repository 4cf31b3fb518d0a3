package app.refuel2

import androidx.datastore.core.DataStore
import app.datastore.DeletedAccounts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RegistrationStore(
    private val dataStore: DataStore<DeletedAccounts>,
    private val registrationSource: SettingsStore,
) {
    /**
     * The new id always stays first in the saved set. An id already stored is not duplicated, and
     * a null list saves only the new id.
     */
    suspend fun saveRegistration(registrationId: String) {
        // load the existing ids
        val current =
            withContext(Dispatchers.IO) {
                registrationSource.loadDeletedAccounts() as DeletedAccounts
            }.accountIds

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
        dataStore.updateData { DeletedAccounts(updated) }
    }
}
