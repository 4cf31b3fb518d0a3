/*
 * Shows the current payment card's text in a StationRow whose click runs onClick. Kind 0 shows
 * displayName() and sends the click through an action remembered in the composer. Any other kind
 * shows paymentCardName and passes onClick straight through.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import app.payment3.PaymentUiState
import app.station.ui.StationRow
import app.ui.remember.RememberHelpers
import se.st1.st1mobility.feature.payment.data.model.displayName

/**
 * Renders the current card's text as a [StationRow]. [kind] selects which
 * card text is shown and whether the click action is remembered first.
 */
internal class CardTextContent(
    private val cardState: PaymentUiState,
    private val onClick: () -> Unit,
    private val kind: Int
) : (Composer, Int) -> Unit {

    fun renderCardText(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (kind != 0) {
            // When currentCard is null, the row shows an empty string.
            val text = cardState.currentCard?.paymentCardName ?: ""
            StationRow.invoke(text, null, null, null, onClick, composer, 0, 14)
            return
        }

        val text = cardState.currentCard?.displayName() ?: ""
        composer.startReplaceableGroup(567722315)
        // RememberHelpers.rememberAction runs only when onClick changed or nothing is remembered
        // yet; otherwise the stored action is reused across recompositions.
        val onClickChanged = composer.changed(onClick)
        val remembered = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val action = (
            if (onClickChanged || remembered === Composer.Empty) {
                RememberHelpers.rememberAction(onClick, 3, composer)
            } else {
                remembered
            }
            ) as () -> Unit
        composer.endReplaceableGroup()
        StationRow.invoke(text, null, null, null, action, composer, 0, 14)
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderCardText(composer, changed)
    }
}
