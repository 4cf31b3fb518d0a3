/*
 * Hands every UserSettings value from the location provider's data store to a SettingsCollector
 * built with 4 and the view model. The collect call suspends for as long as the data flow keeps
 * emitting.
 */
package fueling2

import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore
import app.datastore.UserSettings
import collectors.SettingsCollector

/** Collects the stored data into the view model. */
@Suppress("UNCHECKED_CAST")
class PaymentMethodCoroutine(private val viewModel: FuelingDeliveryNoteViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = (viewModel.locationProvider.dataStore as DataStore<UserSettings>).data
        data.collect(SettingsCollector(4, viewModel))
    }
}
