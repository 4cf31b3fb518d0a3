/*
 * Returns a lazy-list item body that draws the station list header, passing showHeader on
 * unchanged.
 */
package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.layout.ComposeHelpers

fun StationListHeaderItem(showHeader: Boolean): @Composable LazyItemScope.() -> Unit = {
    ComposeHelpers.stationListHeader(showHeader)
}
