/*
 * Re-invokes one of two screen composables with arguments captured at construction. Each public
 * constructor fixes kind and packs its parameters into shared untyped slots. The overview
 * constructor puts its state in argument and its two results in firstState and secondState. The
 * card details constructor puts its last callback in argument, its state in firstState and its
 * card in secondState. invoke reads kind and casts the slots back in the matching layout.
 */
package app.payment2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ResultState
import app.overview.OverviewScreen
import app.overview.state.OverviewUiState
import app.payment.CardDetailsScreen
import app.payment.state.CardDetailsUiState
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * Restart lambda that re-invokes either the card details screen (kind 0)
 * or the overview screen (kind 1) with its captured arguments.
 */
class PaymentCardLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val argument: Any?,
    private val firstCallback: () -> Unit,
    private val secondCallback: () -> Unit,
    private val thirdCallback: () -> Unit,
    private val firstHandler: (Any?) -> Unit,
    private val secondHandler: (Any?) -> Unit,
    private val fourthCallback: () -> Unit,
    private val firstState: Any?,
    private val secondState: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds kind 1. The parameter order follows OverviewScreen's, so the slots line up with the
     * casts in invoke's else branch.
     */
    constructor(
        modifier: Modifier,
        state: OverviewUiState,
        firstCallback: () -> Unit,
        secondCallback: () -> Unit,
        thirdCallback: () -> Unit,
        firstHandler: (Any?) -> Unit,
        secondHandler: (Any?) -> Unit,
        fourthCallback: () -> Unit,
        firstResult: ResultState,
        secondResult: ResultState,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        1, modifier, state, firstCallback, secondCallback, thirdCallback, firstHandler, secondHandler,
        fourthCallback, firstResult, secondResult, changedFlags, defaultFlags,
    )

    /**
     * Builds kind 0 with parameters in CardDetailsScreen's order; lastCallback is stored in
     * argument, and invoke casts it back to a function.
     */
    constructor(
        modifier: Modifier,
        firstCallback: () -> Unit,
        state: CardDetailsUiState,
        firstHandler: (Any?) -> Unit,
        secondCallback: () -> Unit,
        card: PaymentCard,
        thirdCallback: () -> Unit,
        fourthCallback: () -> Unit,
        secondHandler: (Any?) -> Unit,
        lastCallback: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        0, modifier, lastCallback, firstCallback, secondCallback, thirdCallback, firstHandler, secondHandler,
        fourthCallback, state, card, changedFlags, defaultFlags,
    )

    /**
     * The casts hold because the primary constructor is private and each secondary constructor
     * pairs its kind with the slot types invoke expects. The composer's changed argument is
     * unused, the captured flags go out with the lowest bit set, and defaultFlags is passed on
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> CardDetailsScreen(
                modifier,
                firstCallback,
                firstState as CardDetailsUiState,
                firstHandler,
                secondCallback,
                secondState as PaymentCard,
                thirdCallback,
                fourthCallback,
                secondHandler,
                argument as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> OverviewScreen(
                modifier,
                argument as OverviewUiState,
                firstCallback,
                secondCallback,
                thirdCallback,
                firstHandler,
                secondHandler,
                fourthCallback,
                firstState as ResultState,
                secondState as ResultState,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
