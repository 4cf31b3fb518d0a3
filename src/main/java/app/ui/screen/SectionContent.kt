/*
 * Routes a no-argument lambda to one of eight composables by switchKind, ranging from section
 * wrappers to buttons; invoke forwards to renderSection.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.dispatch3.HeaderRow
import app.encoders.ActionButton
import app.encoders.StationActions
import app.food.AllergenList
import app.home.MessageScreens
import app.station.StationRow
import app.ui.composables.ConfirmButton
import app.ui.composables.ProductActionButton

class SectionContent(
    private val switchKind: Int,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        renderSection()
    }

    @Composable
    fun renderSection() {
        // Kinds 0 to 6 map one-to-one, and every other value, including negatives, falls back to
        // ActionButton.
        when (switchKind) {
            0 -> AllergenList.section(content)
            1 -> StationRow.section(content)
            2 -> ProductActionButton(content)
            3 -> ConfirmButton(content)
            4 -> MessageScreens.addPaymentCard(content)
            5 -> StationActions(content)
            6 -> HeaderRow.row(content)
            else -> ActionButton(content)
        }
    }
}
