/*
 * Keeps the arguments of a filter composable so that Compose can call it again when its restart
 * scope recomposes. Variant 0 renders TitleText.FilterSection and any other variant renders
 * MessageScreens.showFilterChip.
 */
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.MessageScreens
import filters.UiState
import titles.TitleText

/**
 * Re-invokes a composable with its captured arguments when its scope restarts.
 */
class FuelingComposable(
    val modifier: Modifier,
    val state: UiState,
    val onAction: (Any?) -> Unit,
    val onSecondaryAction: (Any?) -> Unit,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changedFlags: Int) {
        // Both calls take their flags from the captured changed value with its lowest bit set,
        // passed through updateChangedFlags, and forward the captured defaults as they are.
        if (variant == 0) {
            TitleText.FilterSection(
                modifier, state, onAction, onSecondaryAction, composer,
                updateChangedFlags(changed or 1), defaults
            )
        } else {
            MessageScreens.showFilterChip(
                modifier, state, onAction, onSecondaryAction, composer,
                updateChangedFlags(changed or 1), defaults
            )
        }
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
