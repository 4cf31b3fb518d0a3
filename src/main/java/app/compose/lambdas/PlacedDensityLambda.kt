package app.compose.lambdas

import N0.b_2
import N0.e_2
import kotlin.jvm.internal.Lambda
import r0.v_2

class PlacedDensityLambda(
    @JvmField val onResult: (Any) -> Unit,
    @JvmField val density: b_2,
    @JvmField val variant: Int,
) : Lambda<Unit>(1), (v_2) -> Unit {
    // The low 32 bits of the packed size hold the height.
    fun updatePosition(coordinates: v_2) {
        when (variant) {
            0 -> {
                // Example: W() = (300L shl 32) or 1200L passes 1200 to s0, and the high 32 bits
                // are dropped.
                val height = density.s0((coordinates.W() and 0xffffffffL).toInt())
                onResult(e_2(height))
            }
            // All variants run the same conversion; ListItemLambda builds variant 2.
            1 -> {
                val height = density.s0((coordinates.W() and 0xffffffffL).toInt())
                onResult(e_2(height))
            }
            else -> {
                val height = density.s0((coordinates.W() and 0xffffffffL).toInt())
                onResult(e_2(height))
            }
        }
    }

    override fun invoke(coordinates: v_2): Unit = updatePosition(coordinates)
}
