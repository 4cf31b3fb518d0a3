package app.common

import app.station.ui2.StationDetailUiState
import app.station.ui2.StationDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes each collected dark mode flag into the station detail state. Kind 10, the only one the
 * code uses, takes a StationDetailViewModel as target.
 */
class ReloadStationsBlock(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val viewModel = target as StationDetailViewModel
        // Mask 62 keeps every field except isDarkMode.
        viewModel._uiState.update {
            StationDetailUiState.`copy$default`(it as StationDetailUiState, value as Boolean?, null, null, false, false, false, 62)
        }
    }
}
