package app.compose.lambdas

import M.m_2
import M.n_2
import M.r_2
import N0.b_2
import cards.CardViews
import catalog.ProductViews
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import wallet.WalletState

/**
 * Each constructor fixes variant, and dependency's type follows it: b_2 for variant 0, WalletState
 * for variant 1.
 */
class ListItemLambda : Lambda<Unit>, (Any?, Int, n_2, Int) -> Unit {
    @JvmField
    val variant: Int

    @JvmField
    val items: List<*>

    @JvmField
    val dependency: Any

    @JvmField
    val onSelect: (Any) -> Unit

    @JvmField
    val onAction: (Any) -> Unit

    /**
     * Variant 1: the else branch of invoke casts dependency back to WalletState.
     */
    constructor(
        items: List<*>,
        walletState: WalletState,
        onSelect: (Any) -> Unit,
        onAction: (Any) -> Unit,
    ) : super(4) {
        variant = 1
        this.items = items
        dependency = walletState
        this.onSelect = onSelect
        this.onAction = onAction
    }

    /**
     * Variant 0: dependency holds the density that branch 0 casts to b_2.
     */
    constructor(
        items: List<*>,
        onSelect: (Any) -> Unit,
        density: b_2,
        onAction: (Any) -> Unit,
    ) : super(4) {
        variant = 0
        this.items = items
        this.onSelect = onSelect
        dependency = density
        this.onAction = onAction
    }

    override fun invoke(scope: Any?, index: Int, composer: n_2, changed: Int) {
        when (variant) {
            0 -> {
                // A null scope is allowed; a non-null scope of another type throws.
                val itemScope = scope as y.q_2?
                val dirty = if ((changed and 0xe) == 0) {
                    // Scope flags (mask 0xe) are added only when the caller left those bits zero.
                    changed or (if (!(composer as r_2).h(itemScope)) 2 else 4)
                } else {
                    changed
                }
                // Index flags (mask 0x70) get 16 or 32 only when the caller left those bits zero.
                val dirtyIndex = if ((changed and 0x70) == 0) {
                    dirty or (if ((composer as r_2).f(index)) 32 else 16)
                } else {
                    dirty
                }
                // Skip when neither the item scope nor the index changed.
                if ((dirtyIndex and 0x2db) == 146) {
                    // Mask 0x2db keeps bits 1, 2, 8, 16, 64, 128 and 512. Example: 128 + 2 + 16 =
                    // 146 skips; with 32 instead of 16 the masked value is 130 and the card is
                    // drawn.
                    val skippingComposer = composer as r_2
                    if (skippingComposer.C()) {
                        skippingComposer.Q()
                        return
                    }
                }
                // index past the list end throws; a null element passes through as a null product.
                val product = items[index] as FoodProduct?
                val baseModifier = Y.l_2.b
                val composerImpl = composer as r_2
                // The keys 1443015415 and 1443015637 differ, and each W(...) is followed by
                // u(false) before the next starts.
                composerImpl.W(1443015415)
                val selectChanged = composerImpl.h(onSelect)
                val density = dependency as b_2
                // Non-short-circuit or: h(density) is still called when selectChanged is true.
                val invalid = selectChanged or composerImpl.h(density)
                var rememberedPosition = composerImpl.L()
                val empty = m_2.d
                // A new position callback is stored when onSelect or density changed, or when L()
                // returned m_2.d.
                if (invalid || rememberedPosition === empty) {
                    rememberedPosition = PlacedDensityLambda(onSelect, density, 2)
                    composerImpl.i0(rememberedPosition)
                }
                val onPositioned = rememberedPosition as Function1<*, *>
                composerImpl.u(false)
                val modifier = androidx.compose.ui.layout.a_2.j(baseModifier, onPositioned)
                composerImpl.W(1443015637)
                val actionChanged = composerImpl.h(onAction)
                var rememberedClick = composerImpl.L()
                // The click callback is rebuilt only when onAction changed or nothing was stored
                // yet.
                if (actionChanged || rememberedClick === empty) {
                    rememberedClick = app.ui.compose.F_2(15, onAction)
                    composerImpl.i0(rememberedClick)
                }
                val onClick = rememberedClick as Function1<*, *>
                composerImpl.u(false)
                ProductViews.ProductCard(modifier, product, onClick, composerImpl, 64, 0)
            }
            else -> {
                val itemScope = scope as x.b_2?
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as r_2).h(itemScope)) 4 else 2)
                } else {
                    changed
                }
                val dirtyIndex = if ((changed and 0x70) == 0) {
                    dirty or (if ((composer as r_2).f(index)) 32 else 16)
                } else {
                    dirty
                }
                // Skip when neither the item scope nor the index changed.
                if ((dirtyIndex and 0x2db) == 146) {
                    val skippingComposer = composer as r_2
                    if (skippingComposer.C()) {
                        skippingComposer.Q()
                        return
                    }
                }
                val card = items[index] as PaymentCard?
                CardViews.CardRow(card, r.a_2(dependency as WalletState, onSelect, card, onAction), false, false, composer, 0, 12)
            }
        }
    }
}
