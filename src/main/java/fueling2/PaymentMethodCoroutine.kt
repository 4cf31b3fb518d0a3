package fueling2

import collectors.SettingsCollector

/** Collects the stored data into the view model. */
class PaymentMethodCoroutine(private val viewModel: FuelingDeliveryNoteViewModel) {
    suspend fun run() {
        val data = viewModel.locationProvider.dataStore.data
        // Suspends this coroutine until the flow ends or the coroutine is cancelled.
        data.collect(SettingsCollector(4, viewModel))
    }
}
