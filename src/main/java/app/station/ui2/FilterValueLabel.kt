package app.station.ui2

import filters.FilterOption

/**
 * Labels a chosen filter by its value when the applied filters are reported.
 */
object FilterValueLabel : (Any?) -> CharSequence {
    override fun invoke(filter: Any?): CharSequence = (filter as FilterOption).value
}
