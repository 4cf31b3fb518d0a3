package db

import app.datastore.DeletedAccounts
import app.refuel2.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionChecker(private val store: SettingsStore) {
    suspend fun isGranted(feature: String): Boolean {
        // The load runs on Dispatchers.IO rather than on the caller's dispatcher.
        val accounts: DeletedAccounts = withContext(Dispatchers.IO) { store.loadDeletedAccounts() as DeletedAccounts }
        // A null id set counts as not granted, the same as an absent feature.
        return accounts.accountIds?.contains(feature) ?: false
    }
}
