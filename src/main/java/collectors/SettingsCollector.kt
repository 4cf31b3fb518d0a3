package collectors

import app.datastore.UserSettings
import fueling2.FuelingDeliveryNoteUiState
import fueling2.FuelingDeliveryNoteViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects the stored user settings; kind 4 copies the unrated counter into the delivery note
 * state of viewModel.
 */
class SettingsCollector(
    private val kind: Int,
    private val viewModel: FuelingDeliveryNoteViewModel,
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        viewModel.uiState.update {
            FuelingDeliveryNoteUiState.copy(
                it, 0.0, null, null, null, null, null, null, null, null, null,
                value.unratedCounter, null, 8191 - 2048
            )
        }
    }
}
