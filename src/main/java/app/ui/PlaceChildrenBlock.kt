/*
 * Positions two measured children: pin at x 0 and y iconWidth, and badge at the two corner
 * offsets. placeRelative mirrors x in right-to-left layouts.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class PlaceChildrenBlock(
    private val pin: Placeable,
    private val iconWidth: Int,
    private val badge: Placeable,
    private val cornerOverlap: Int,
    private val cornerOverlapY: Int,
) {
    operator fun invoke(scope: Placeable.PlacementScope) {
        scope.run { pin.placeRelative(0, iconWidth) }
        scope.run { badge.placeRelative(cornerOverlap, cornerOverlapY) }
    }
}
