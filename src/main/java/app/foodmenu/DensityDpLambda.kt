/*
 * A no-argument function object that reads a Dp state on each call and converts it to pixels with
 * the captured density; every kind value gives the same conversion.
 */
package app.foodmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class DensityDpLambda(
    val density: Density,
    val valueState: MutableState<Dp>,
    val kind: Int,
) : () -> Float {
    override fun invoke(): Float {
        return when (kind) {
            0 -> with(density) { valueState.value.toPx() }
            1 -> with(density) { valueState.value.toPx() }
            else -> with(density) { valueState.value.toPx() }
        }
    }
}
