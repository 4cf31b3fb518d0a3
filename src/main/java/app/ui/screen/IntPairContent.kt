/*
 * Renders the stored Int through StationRow.countRow for kind 0, or through
 * MessageScreens.GroupItem for any other kind.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.home.MessageScreens
import app.station.StationRow

class IntPairContent(
    private val switchKind: Int,
    private val value: Int
) {
    @Composable
    operator fun invoke() {
        when (switchKind) {
            0 -> StationRow.countRow(value)
            else -> MessageScreens.GroupItem(value)
        }
    }
}
