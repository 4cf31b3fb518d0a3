package app.map

import filters.FilterOption
import kotlin.jvm.functions.Function1
import app.fueling.action.StationAction
import app.station.ui2.StationUiState
import app.station.ui2.StationMapViewModel

class FilterEventHandler(
    private val viewModel: StationMapViewModel,
    private val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Variant 0 reports whether the filter is in the current filters; any other variant forwards a
     * StationAction and returns onEvent's result.
     */
    override fun invoke(`object`: Any?): Any =
        when (variant) {
            0 -> (viewModel.uiState.value as StationUiState).filters.contains(`object` as FilterOption)
            else -> viewModel.onEvent(`object` as StationAction)
        }
}
