/*
 * Picks one chip composable by switchKind and forwards size and enabled to it; invoke just calls
 * renderContent.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.food.AllergenList
import app.ui.components.IntChip
import se.st1.st1mobility.feature.food.data.model.FoodAllergen

class AllergenChipContent(
    private val switchKind: Int,
    private val content: Any?,
    private val size: Float,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        when (switchKind) {
            // Kind 0 accepts a null Int, while other kinds cast to a non-null FoodAllergen, so
            // null content throws there.
            0 -> IntChip(content as Int?, size, enabled)
            else -> AllergenList.chip(content as FoodAllergen, size, enabled)
        }
    }
}
