package app.map

import app.filter.Filter
import app.function.Function1
import app.fueling.action.FuelingEvent
import app.station.ui2.StationMapViewModel

class FilterEventHandler(
    private val viewModel: StationMapViewModel,
    private val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Variant 0 reports whether the filter is in the current filters; any other variant forwards a
     * FuelingEvent and returns onEvent's result.
     */
    override fun invoke(`object`: Any?): Any =
        when (variant) {
            0 -> viewModel.uiState.value.filters.contains(`object` as Filter)
            else -> viewModel.onEvent(`object` as FuelingEvent)
        }
}
