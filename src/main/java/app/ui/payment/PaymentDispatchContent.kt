/*
 * Holds the arguments for one of three composables and renders the chosen one when renderContent
 * is composed. payload and extra are stored untyped and cast back according to kind, so callers
 * must pass types that match that kind.
 */
package app.ui.payment

import androidx.compose.runtime.Composable
import app.ui.composables.AllergenList
import app.ui.composables.ConfirmCancelDialog
import app.ui.composables.HeaderRow
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * Recomposes one of three composables, chosen by [kind]:
 * 0 → ConfirmCancelDialog, 1 → AllergenList.Content, else → HeaderRow.render.
 */
class PaymentDispatchContent(
    private val payload: Any?,
    private val extra: Function<*>,
    private val flagPrimary: Boolean,
    private val flagSecondary: Boolean,
    private val intPrimary: Int,
    private val intSecondary: Int,
    private val kind: Int
) {

    /**
     * Fixes kind to 1, so list and extra feed AllergenList.Content; flagPrimary comes before extra
     * here, unlike in the primary constructor.
     */
    constructor(
        list: List<*>,
        flagPrimary: Boolean,
        extra: (Any?) -> Unit,
        flagSecondary: Boolean,
        intPrimary: Int,
        intSecondary: Int
    ) : this(list, extra, flagPrimary, flagSecondary, intPrimary, intSecondary, 1)

    @Composable
    fun renderContent() {
        // If payload or extra has the wrong type for kind, the cast throws ClassCastException
        // during composition, not at construction.
        when (kind) {
            0 -> ConfirmCancelDialog(payload as () -> Unit, extra as () -> Unit, flagPrimary, flagSecondary, intPrimary, intSecondary)

            1 -> AllergenList.Content(payload as List<*>, flagPrimary, extra as (Any?) -> Unit, flagSecondary, intPrimary, intSecondary)

            else -> HeaderRow.render(payload as PaymentCard, extra as (Any?) -> Unit, flagPrimary, flagSecondary, intPrimary, intSecondary)
        }
    }
}
