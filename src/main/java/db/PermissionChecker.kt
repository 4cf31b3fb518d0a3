package db

import G8.L_2
import app.datastore.DeletedAccounts
import app.refuel2.SettingsStore
import kotlinx.coroutines.withContext

class PermissionChecker(private val store: SettingsStore) {
    suspend fun isGranted(feature: String): Boolean {
        // The load runs on L_2.b rather than on the caller's dispatcher.
        val accounts: DeletedAccounts = withContext(L_2.b) { store.load() }
        // A null id set counts as not granted, the same as an absent feature.
        return accounts.ids?.contains(feature) ?: false
    }
}
