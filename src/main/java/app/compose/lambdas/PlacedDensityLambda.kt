package app.compose.lambdas

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

class PlacedDensityLambda(
    @JvmField val onResult: (Any) -> Unit,
    @JvmField val density: Density,
    @JvmField val variant: Int,
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    // Only the height of the placed size is reported, in dp.
    fun updatePosition(coordinates: LayoutCoordinates) {
        when (variant) {
            0 -> {
                // Example: a size of 300 x 1200 px passes 1200 px to toDp, and the width
                // is dropped.
                val height = with(density) { coordinates.size.height.toDp() }
                onResult(height)
            }
            // All variants run the same conversion; ListItemLambda builds variant 2.
            1 -> {
                val height = with(density) { coordinates.size.height.toDp() }
                onResult(height)
            }
            else -> {
                val height = with(density) { coordinates.size.height.toDp() }
                onResult(height)
            }
        }
    }

    override fun invoke(coordinates: LayoutCoordinates): Unit = updatePosition(coordinates)
}
