/*
 * Holds the arguments for three station-style composables and passes them on by switchKind.
 * payload, options and onClick are typed Any and cast per branch, so the caller must supply
 * exactly the types its chosen kind expects, or composition throws ClassCastException.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.food.AllergenList
import app.station.StationRow
import app.ui.composables.LabeledTextField
import se.st1.st1mobility.core.model.station.StationBrand

class StationContent(
    private val switchKind: Int,
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val payload: Any,
    private val options: Any,
    private val onClick: Any
) {
    @Composable
    operator fun invoke() {
        renderStation()
    }

    @Composable
    fun renderStation() {
        when (switchKind) {
            // Kind 0 needs payload to be a one-argument function; its String parameter type is not
            // checked by the cast.
            0 -> LabeledTextField(
                primaryText,
                secondaryText,
                tertiaryText,
                enabled,
                payload as (String) -> Unit,
                options as E.m0_2,
                onClick as E.n0_2,
                selected
            )
            1 -> {
                // Kind 1 expects a StationBrand, a Set and a no-argument action, and places the
                // brand before tertiaryText in the call.
                val brand = payload as StationBrand
                val set = options as Set<*>
                val action = onClick as () -> Unit
                StationRow.field(primaryText, secondaryText, brand, tertiaryText, set, action, enabled, selected)
            }
            else -> {
                // Any other kind takes both actions from options and onClick, with payload passed
                // first.
                val modifier = payload as Y.o_2
                val action = options as () -> Unit
                val action1 = onClick as () -> Unit
                AllergenList.card(modifier, enabled, primaryText, secondaryText, tertiaryText, action, action1, selected)
            }
        }
    }
}
