/*
 * Maps switchKind to one composable that receives the stored Int: kinds 0 to 3 pick specific
 * badges or rows, and any other kind falls back to SkeletonRows.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.encoders.SkeletonRows
import app.food.AllergenList
import app.station.StationRow

class IntContent(
    private val switchKind: Int,
    private val value: Int
) {
    @Composable
    operator fun invoke() {
        renderInt()
    }

    @Composable
    fun renderInt() {
        when (switchKind) {
            0 -> AllergenList.badge(value)
            1 -> StationRow.count(value)
            2 -> StationRow.label(value)
            3 -> StationRow.tag(value)
            else -> SkeletonRows(value)
        }
    }
}
