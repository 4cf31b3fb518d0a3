/*
 * Draws one row whose label and click action depend on which constructor built the object: both
 * constructors take the same two callbacks in opposite parameter order, and that order picks the
 * kind. Each branch reads a string resource and keeps a CombinedAction over the two callbacks in
 * the composer so that it survives recomposition. It then hands the label and action to
 * StationRow.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import app.actions.CombinedAction
import app.station.ui.StationRow
import app.ui.layout.ComposeHelpers

/**
 * Renders one of the two card list buttons. The constructor that is used
 * decides the label and the order in which the actions are combined.
 */
internal class CardButtonsContent private constructor(
    private val kind: Int,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any?) -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Dismiss-first order selects kind 0; for example, CardButtonsContent(dismiss, select) uses
     * the first label and CombinedAction(dismiss, select, 3).
     */
    constructor(onDismiss: () -> Unit, onSelect: (Any?) -> Unit) : this(0, onDismiss, onSelect)

    /**
     * Select-first order selects kind 1, which uses the other label and puts the callbacks in the
     * opposite order in the combined action.
     */
    constructor(onSelect: (Any?) -> Unit, onDismiss: () -> Unit) : this(1, onDismiss, onSelect)

    @Suppress("UNCHECKED_CAST")
    fun renderCardButtons(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (kind == 0) {
            val label = ComposeHelpers.stringResource(2131820861, composer)
            composer.startReplaceableGroup(1828198417)
            val invalid = composer.changed(onDismiss) or composer.changed(onSelect)
            var action = composer.rememberedValue()
            // A new CombinedAction is built only when either callback changed or the slot is still
            // empty; otherwise the remembered one is reused.
            if (invalid || action === Composer.Empty) {
                action = CombinedAction(onDismiss, onSelect, 3)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            StationRow.invoke(label, null, null, null, action as () -> Unit, composer, 0, 14)
            return
        }

        val label = ComposeHelpers.stringResource(2131820590, composer)
        composer.startReplaceableGroup(-1280443605)
        val invalid = composer.changed(onSelect) or composer.changed(onDismiss)
        var action = composer.rememberedValue()
        if (invalid || action === Composer.Empty) {
            action = CombinedAction(onSelect, onDismiss, 4)
            composer.updateRememberedValue(action)
        }
        composer.endReplaceableGroup()
        StationRow.invoke(label, null, null, null, action as () -> Unit, composer, 0, 14)
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderCardButtons(composer, changed)
    }
}
