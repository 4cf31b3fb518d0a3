/*
 * Keeps the arguments of a titled item list composable so that Compose can call it again when its
 * restart scope recomposes. Variant 0 renders HeaderRow.Items and any other variant renders
 * TitleText.ItemList.
 */
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import headers.HeaderRow
import titles.TitleText

/**
 * Re-invokes a list composable with its captured arguments when its scope restarts.
 */
class ItemListComposable(
    val modifier: Modifier,
    val title: String,
    val items: List<Any?>,
    val onAction: (Any?) -> Unit,
    val onSecondaryAction: (Any?) -> Unit,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changedFlags: Int) {
        // Both calls take their flags from the captured changed value with its lowest bit set,
        // passed through updateChangedFlags, and pass the captured defaults on as they are.
        if (variant == 0) {
            HeaderRow.Items(
                modifier, title, items, onAction, onSecondaryAction, composer,
                updateChangedFlags(changed or 1), defaults
            )
        } else {
            TitleText.ItemList(
                modifier, title, items, onAction, onSecondaryAction, composer,
                updateChangedFlags(changed or 1), defaults
            )
        }
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
