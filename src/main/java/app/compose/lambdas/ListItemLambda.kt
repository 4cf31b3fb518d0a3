package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import app.payment.ui.PaymentCardRow
import app.payment3.PaymentUiState
import app.paymentcard.ChoosePaymentCard
import app.ui.layout.callComposable
import catalog.ProductViews
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 * Each constructor fixes variant, and dependency's type follows it: Density for variant 0,
 * PaymentUiState for variant 1.
 */
class ListItemLambda : Lambda<Unit>, (Any?, Int, Composer, Int) -> Unit {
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
     * Variant 1: the else branch of invoke casts dependency back to PaymentUiState.
     */
    constructor(
        items: List<*>,
        walletState: PaymentUiState,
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
     * Variant 0: dependency holds the density that branch 0 casts to Density.
     */
    constructor(
        items: List<*>,
        onSelect: (Any) -> Unit,
        density: Density,
        onAction: (Any) -> Unit,
    ) : super(4) {
        variant = 0
        this.items = items
        this.onSelect = onSelect
        dependency = density
        this.onAction = onAction
    }

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // A null scope is allowed; a non-null scope of another type throws.
                val itemScope = scope as LazyGridItemScope?
                val dirty = if ((changed and 0xe) == 0) {
                    // Scope flags (mask 0xe) are added only when the caller left those bits zero.
                    changed or (if (!composer.changed(itemScope)) 2 else 4)
                } else {
                    changed
                }
                // Index flags (mask 0x70) get 16 or 32 only when the caller left those bits zero.
                val dirtyIndex = if ((changed and 0x70) == 0) {
                    dirty or (if (composer.changed(index)) 32 else 16)
                } else {
                    dirty
                }
                // Skip when neither the item scope nor the index changed.
                if ((dirtyIndex and 0x2db) == 146) {
                    // Mask 0x2db keeps bits 1, 2, 8, 16, 64, 128 and 512. Example: 128 + 2 + 16 =
                    // 146 skips; with 32 instead of 16 the masked value is 130 and the card is
                    // drawn.
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // index past the list end throws; a null element passes through as a null product.
                val product = items[index] as FoodProduct?
                val baseModifier = Modifier
                val composerImpl = composer
                // The keys 1443015415 and 1443015637 differ, and each startReplaceableGroup(...) is
                // followed by endReplaceableGroup() before the next starts.
                composerImpl.startReplaceableGroup(1443015415)
                val selectChanged = composerImpl.changed(onSelect)
                val density = dependency as Density
                // Non-short-circuit or: changed(density) is still called when selectChanged is true.
                val invalid = selectChanged or composerImpl.changed(density)
                var rememberedPosition = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // A new position callback is stored when onSelect or density changed, or when
                // rememberedValue() returned Composer.Empty.
                if (invalid || rememberedPosition === empty) {
                    rememberedPosition = PlacedDensityLambda(onSelect, density, 2)
                    composerImpl.updateRememberedValue(rememberedPosition)
                }
                val onPositioned = rememberedPosition as (LayoutCoordinates) -> Unit
                composerImpl.endReplaceableGroup()
                val modifier = baseModifier.onGloballyPositioned(onPositioned)
                composerImpl.startReplaceableGroup(1443015637)
                val actionChanged = composerImpl.changed(onAction)
                var rememberedClick = composerImpl.rememberedValue()
                // The click callback is rebuilt only when onAction changed or nothing was stored
                // yet.
                if (actionChanged || rememberedClick === empty) {
                    rememberedClick = { product: Any -> onAction(product) }
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as (Any) -> Unit
                composerImpl.endReplaceableGroup()
                ProductViews.ProductCard(modifier, product, onClick, composerImpl, 64, 0)
            }
            else -> {
                val itemScope = scope as LazyItemScope?
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                val dirtyIndex = if ((changed and 0x70) == 0) {
                    dirty or (if (composer.changed(index)) 32 else 16)
                } else {
                    dirty
                }
                // Skip when neither the item scope nor the index changed.
                if ((dirtyIndex and 0x2db) == 146) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val card = items[index] as PaymentCard
                // The card list's click: choose the card, then hand it on (as PaymentCardBody does).
                val onClick = { onSelect(ChoosePaymentCard(card)); onAction(card) }
                composer.callComposable(0) { PaymentCardRow(card, onClick) }
            }
        }
    }
}
