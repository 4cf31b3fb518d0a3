/*
 * Implements many small Compose lambdas as one Function3 object. The constructor's slot number
 * picks which body runs, and the single captured value supplies its data. invoke sends slots 0 and
 * 4 straight to measure blocks that take a MeasureScope, a Measurable and Constraints. Every other
 * slot first builds a composable lambda through composableBody and then calls it with the same
 * three arguments: the receiver or parameter, the composer and the change flags. The text-field
 * modifier in slot 5 links the two paths by wrapping its remembered size holder in a new slot-4
 * instance passed to Modifier.layout. Each body casts captured to the type it expects, so pairing
 * a slot with a value of another type fails with ClassCastException when that body runs.
 */
package app.ui.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.fueling2.NavItem
import app.payment3.PaymentUiState
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import carwash.CarWashItem
import carwashdetails.CarWashDetailsState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import date.localizeMonth
import listmode.ProductListMode
import product.ProductDescription
import productlist.ProductList
import se.st1.st1mobility.core.model.marketing.Offer
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData
import topbar.TopBarContent
import java.time.Year

/**
 * One object standing for many small layout and composable lambdas.
 * [slotId] selects the body that runs and [captured] is the value it closed over.
 */
internal class ComposeLambda(
    /** Selects which of the bodies below this instance runs. */
    private val slotId: Int,
    /** The single value this lambda captured at construction time. */
    private val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Routes on slotId alone. Any id not matched here or in composableBody falls into that
     * method's else branch and runs navItemIcon, so it only works if captured is a NavItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (slotId) {
            // Slot 0 is used directly as a Modifier.layout block: the receiver and two parameters
            // are cast as they arrive, with no composer arguments involved.
            0 -> measureAndPlace(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // Slot 4 is the measure block created by the slot-5 modifier, with captured holding
            // that modifier's remembered size holder.
            4 -> measureWithMinSize(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // Composable bodies compile to functions that take the composer and the change flags
            // as their last two arguments.
            else -> (composableBody() as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        }

    // ---- Layout measure blocks --------------------------------------------------

    private fun measureAndPlace(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Measures with the incoming constraints unchanged, so the child picks its own size within
        // them before the checks below run.
        val placeable = measurable.measure(constraints)
        // The captured value is of a type that never exists at runtime, so only null passes.
        if (captured != null) throw ClassCastException()
        // Throws during a lookahead pass, so this block only completes in the ordinary measure
        // pass.
        if (scope.isLookingAhead) throw NullPointerException()
        // Reports exactly the child's measured size and places the child at the top-left corner.
        // Because place is used instead of placeRelative, the position is not mirrored in
        // right-to-left layouts.
        return scope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    /**
     * Slot 4: reads the packed size from the holder that slot 5 keeps up to date and enforces it
     * as the minimum width and height of the wrapped child.
     */
    private fun measureWithMinSize(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        androidx.compose.foundation.layout.d_2.b(Modifier, 0.0f, 3)
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        val minSize = (captured as E.P0_2).f
        // Only the minimum bounds are raised, and each is clamped into the incoming range so copy
        // never receives a min above its max. For example, a packed width of 120 with minWidth 0
        // and maxWidth 100 becomes minWidth 100. The max bounds stay as given.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight),
            ),
        )
        // placeRelative mirrors the position in right-to-left layouts; at offset zero the child
        // sits at the start edge.
        return scope.layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    // ---- Composable bodies ------------------------------------------------------

    private fun composableBody(): Any =
        when (slotId) {
            1 -> transitionSpec()
            2 -> consumePaddingModifier()
            3 -> insetsPaddingModifier()
            5 -> textFieldMinSizeModifier()
            6 -> textFieldMagnifierModifier()
            7 -> selectionMagnifierModifier()
            8 -> layoutMaterializer()
            11 -> topAppBarActions()
            12 -> shimmerModifier()
            13 -> tabIndicator()
            14 -> carWashCardContent()
            15 -> carWashDetailsContent()
            16 -> offerCardContent()
            17 -> paymentCardContent()
            18 -> paymentMethodCardContent()
            19 -> receiptTabContent()
            20 -> customTopBarActions()
            else -> navItemIcon()
        }

    /**
     * Whatever argument arrives, the result is the captured value itself, so this slot behaves as
     * a constant function.
     */
    private fun transitionSpec(): @Composable (Any?) -> Any? = {
        captured
    }

    /**
     * Remembers the result keyed on the captured PaddingValues. It is rebuilt only when a padding
     * value unequal to the previous one arrives, and equal values reuse the cached modifier.
     */
    private fun consumePaddingModifier(): @Composable Modifier.() -> Modifier = {
        val paddingValues = captured as PaddingValues
        remember(paddingValues) { w.j0_2(paddingValues) }
    }

    /**
     * Remembers the result keyed on the captured WindowInsets, so it is rebuilt only when the
     * insets object compares unequal to the last one.
     */
    private fun insetsPaddingModifier(): @Composable Modifier.() -> Modifier = {
        val insets = captured as WindowInsets
        remember(insets) { app.ui4.V_2(insets) }
    }

    /**
     * Reads density, font resolver and layout direction from composition locals. It resolves the
     * captured style for the direction and loads its typeface. It then keeps one mutable holder,
     * whose packed size feeds the slot-4 measure block. The holder is updated in place whenever
     * any input differs from what it last recorded.
     */
    private fun textFieldMinSizeModifier(): @Composable Modifier.() -> Modifier = {
        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val layoutDirection = LocalLayoutDirection.current
        val style = captured as TextStyle
        val resolvedStyle: TextStyle = remember(style, layoutDirection) { K.A1_2.d0(style, layoutDirection) }
        val typefaceState = remember(fontFamilyResolver, resolvedStyle) {
            // Missing weight, style and synthesis fall back to Normal, Normal and All before
            // resolving, so a style that sets only a family still resolves.
            val spanStyle = resolvedStyle.spanStyle
            // resolve returns a State, so reading value later picks up a typeface that finishes
            // loading after this call. The comparison below then notices the change.
            fontFamilyResolver.resolve(
                spanStyle.fontFamily,
                spanStyle.fontWeight ?: FontWeight.Normal,
                spanStyle.fontStyle ?: FontStyle.Normal,
                spanStyle.fontSynthesis ?: FontSynthesis.All,
            )
        }
        val minSizeState = remember {
            // Created once with no keys, so later changes reach this holder only through the
            // comparison below.
            val typeface = typefaceState.value
            // Holds the inputs last used and, in f, the packed size computed from them.
            E.P0_2().apply {
                a = layoutDirection
                b = density
                c = fontFamilyResolver
                d = style
                e = typeface
                f = E.A0_2.b(style, density, fontFamilyResolver)
            }
        }
        val typeface = typefaceState.value
        if (layoutDirection != minSizeState.a ||
            density != minSizeState.b ||
            fontFamilyResolver != minSizeState.c ||
            resolvedStyle != minSizeState.d ||
            typeface != minSizeState.e
        ) {
            // Mutating the holder in place keeps the same object that the slot-4 block reads
            // during measurement, so the next measure sees the new size.
            minSizeState.a = layoutDirection
            minSizeState.b = density
            minSizeState.c = fontFamilyResolver
            minSizeState.d = resolvedStyle
            minSizeState.e = typeface
            // The size is recomputed only inside this branch, so it changes only when at least one
            // of the five recorded inputs changed.
            minSizeState.f = E.A0_2.b(resolvedStyle, density, fontFamilyResolver)
        }
        @Suppress("UNCHECKED_CAST")
        Modifier.layout(ComposeLambda(4, minSizeState) as MeasureScope.(Measurable, Constraints) -> MeasureResult)
    }

    /**
     * magnifierSize starts at IntSize.Zero and survives recomposition. The slot number 6 passed to
     * app.ui2.V_2 matches this body's own slot id. platformMagnifier is rebuilt whenever density
     * or the size state object changes, and both results are combined onto the receiver.
     */
    private fun textFieldMagnifierModifier(): @Composable Modifier.() -> Modifier = {
        val density = LocalDensity.current
        val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
        val magnifierCenter = app.ui2.V_2(6, captured as G.l0_2, magnifierSize)
        val platformMagnifier = remember(magnifierSize, density) { G.o0_2(density, magnifierSize, 1) }
        M.t_2.H(this, q.m_2(magnifierCenter, platformMagnifier))
    }

    /**
     * Same shape as slot 6, but it passes slot number 7, expects a different captured type and
     * gives G.o0_2 a last argument of 3 instead of 1.
     */
    private fun selectionMagnifierModifier(): @Composable Modifier.() -> Modifier = {
        val density = LocalDensity.current
        val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
        val magnifierCenter = app.ui2.V_2(7, captured as G.z0_2, magnifierSize)
        val platformMagnifier = remember(magnifierSize, density) { G.o0_2(density, magnifierSize, 3) }
        M.t_2.H(this, q.m_2(magnifierCenter, platformMagnifier))
    }

    /**
     * Materializes the captured modifier against the current composer and writes it, together with
     * the current composite key hash, into the node through update. There, set runs its setter
     * when the value differs from the one last set.
     */
    private fun layoutMaterializer(): @Composable SkippableUpdater<ComposeUiNode>.() -> Unit = {
        val compositeKeyHash = currentCompositeKeyHash
        val materialized = currentComposer.materialize(captured as Modifier)
        update {
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
    }

    /**
     * A null actions lambda renders nothing, leaving the row empty; otherwise the actions run in
     * this RowScope.
     */
    private fun topAppBarActions(): @Composable RowScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val actions = captured as (@Composable RowScope.() -> Unit)?
        actions?.invoke(this)
    }

    /**
     * The offset runs from 0 to 400 over 1500 ms and then restarts. The gradient spans a 100-pixel
     * diagonal from that offset and is mirrored beyond its ends. For example, at translate 250 it
     * runs from (250,250) to (350,350). The captured shape bounds the background, and then keeps
     * the receiver's earlier modifiers.
     */
    private fun shimmerModifier(): @Composable Modifier.() -> Modifier = {
        val transition = rememberInfiniteTransition()
        val translate = transition.animateFloat(
            0.0f,
            400.0f,
            infiniteRepeatable(tween(1500, easing = r.C_2.b), RepeatMode.Restart),
        )
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.9f),
            Color.LightGray.copy(alpha = 0.4f),
        )
        val start = Offset(translate.value, translate.value)
        val end = Offset(translate.value + 100.0f, translate.value + 100.0f)
        then(background(Brush.linearGradient(shimmerColors, start, end, TileMode.Mirror), captured as Shape))
    }

    /**
     * Draws a bar spacingXs tall with rounded corners in the accent color. tabIndicatorOffset
     * positions it over the tab at the pager's current page and animates its width and offset
     * between tabs.
     */
    private fun tabIndicator(): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        val pagerState = captured as PagerState
        val indicatorOffset = with(TabRowDefaults) {
            // currentPage indexes tabPositions directly, so the list must hold an entry for every
            // page the pager can reach.
            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
        }
        Box(
            modifier = indicatorOffset
                .height(LocalDimensions.current.spacingXs)
                .clip(D.f_2.b(LocalDimensions.current.cornerRadius, LocalDimensions.current.cornerRadius))
                .background(LocalAppColors.current.accent),
        )
    }

    // CarWashCard — image with name overlay, description, name row and products.
    private fun carWashCardContent(): @Composable ColumnScope.() -> Unit = {
        val item = captured as CarWashItem
        val name = item.name
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Image and name share one centered Box, so the name text is drawn centered on top of
            // the image.
            val imageModifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.imageHeight)
                .clip(D.f_2.b(AppTheme.dimensions.cornerRadius, AppTheme.dimensions.cornerRadius))
            // Crossfades over 100 ms when the image arrives.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .crossfade(100)
                .build()
            // The same painter resource is used while loading and on failure.
            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = imageModifier,
                error = painterResource(2131165482),
                placeholder = painterResource(2131165482),
                contentScale = r0.k_2.g,
            )
            // A null name skips both this overlay text and the name row below, leaving the image
            // alone in the Box.
            if (name != null) {
                Text(text = name, color = AppTheme.colors.accent, style = AppTheme.typography.headline)
            }
        }
        Spacer(modifier = Modifier.size(AppTheme.dimensions.spacingM))
        Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingM)) {
            val description = item.description
            // A null description is skipped, but the spacer below still follows.
            if (description != null) {
                Text(text = description, style = AppTheme.typography.body)
            }
            Spacer(modifier = Modifier.size(AppTheme.dimensions.spacingS))
            // Shows a label string, a small gap and then the name, all in caption style.
            if (name != null) {
                Row {
                    Text(text = stringResource(2131820667), style = AppTheme.typography.caption)
                    Spacer(modifier = Modifier.size(AppTheme.dimensions.spacingS))
                    Text(text = name, style = AppTheme.typography.caption)
                }
            }
            Spacer(modifier = Modifier.size(AppTheme.dimensions.spacingS))
            val products = item.products
            // Exactly one product is shown inline with its description and price. More than one
            // goes to ProductList further down. A null or empty list shows neither.
            if (products != null && products.size == 1) {
                ProductDescription(products.first().description)
                Spacer(modifier = Modifier.size(AppTheme.dimensions.spacingS))
                val price = products.first().price
                // Without a price the price row is dropped, but the trailing spacer still follows.
                if (price != null) {
                    Row {
                        // The price is formatted into the string resource as its argument.
                        Text(
                            text = stringResource(2131820684, price),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                    }
                }
                Spacer(modifier = Modifier.size(AppTheme.dimensions.spacingM))
            }
        }
        val products = item.products
        if (products != null && products.size > 1) {
            // Called outside the horizontally padded column, so multiple products are not indented
            // by spacingM.
            ProductList(item.products, false, ProductListMode.Summary, true)
        }
    }

    /**
     * Applies the incoming scaffold padding first, then horizontal spacing. When the car wash or
     * its details are null, the inner column stays empty.
     */
    private fun carWashDetailsContent(): @Composable (PaddingValues) -> Unit = { paddingValues ->
        val state = captured as CarWashDetailsState
        Column(modifier = Modifier.padding(paddingValues)) {
            Column(modifier = Modifier.padding(horizontal = LocalDimensions.current.spacingM)) {
                val details = state.carWash?.details
                if (details != null) {
                    Text(text = details, style = LocalCustomTypography.current.body)
                }
            }
        }
    }

    // OfferCard — offer image with its title as content description.
    private fun offerCardContent(): @Composable ColumnScope.() -> Unit = {
        val offer = captured as Offer
        val request = ImageRequest.Builder(LocalContext.current)
            .data(offer.imageUrl)
            .crossfade(300)
            .build()
        AsyncImage(
            model = request,
            contentDescription = offer.title,
            modifier = Modifier.height(132.dp).fillMaxWidth(),
            error = painterResource(2131165317),
            placeholder = painterResource(2131165317),
            contentScale = r0.k_2.d,
        )
    }

    // PaymentMethodCard — card brand logo, masked PAN and expiry date.
    private fun paymentCardContent(): @Composable ColumnScope.() -> Unit = {
        val state = captured as PaymentUiState
        Column(modifier = Modifier.fillMaxSize().padding(AppTheme.dimensions.spacingL)) {
            // A null currentCard, or any method other than VISA, falls back to the same logo as
            // MASTERCARD.
            val method = state.currentCard?.paymentMethod
            val logo = when (method) {
                PaymentMethod.MASTERCARD -> 2131165429
                PaymentMethod.VISA -> 2131165468
                else -> 2131165429
            }
            Icon(
                painter = painterResource(logo),
                contentDescription = "",
                modifier = Modifier.height(43.dp).width(69.dp).align(Alignment.End),
                tint = AppTheme.colors.iconTint,
            )
            // Fills the remaining height so the bottom row can sit at the card's bottom edge while
            // the logo stays at the top end.
            Box(modifier = Modifier.fillMaxHeight(1.0f)) {
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weights 2.425 and 1.575 sum to 4, giving the PAN about 61% of the row width
                    // and the expiry about 39%.
                    Column(
                        modifier = Modifier.weight(2.425f, true),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs),
                    ) {
                        val card = state.currentCard
                        // A missing card or PAN formats an empty string instead of failing.
                        Text(
                            text = z5.o0_2.K(card?.maskedPan ?: ""),
                            color = AppTheme.colors.onCard,
                            style = AppTheme.typography.body,
                        )
                    }
                    Row(
                        modifier = Modifier.weight(1.575f, true),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val card = state.currentCard
                        Text(
                            text = stringResource(2131820857),
                            color = AppTheme.colors.onCard,
                            style = AppTheme.typography.caption,
                        )
                        // The expiry follows its label after 8 dp of start padding, and is empty
                        // when no card is selected.
                        Text(
                            text = card?.expiryDate ?: "",
                            modifier = Modifier.padding(start = 8.dp),
                            color = AppTheme.colors.onCard,
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
        }
    }

    // CardRow — wallet list row with the card brand logo.
    private fun paymentMethodCardContent(): @Composable ColumnScope.() -> Unit = {
        val card = captured as PaymentCard
        val logo = when (card.paymentMethod) {
            // This when has no else branch, so it must cover every value of the enum or sealed
            // PaymentMethod. A new value stops this from compiling until it gets a logo.
            PaymentMethod.MASTERCARD -> 2131165429
            PaymentMethod.VISA -> 2131165468
        }
        Icon(
            painter = painterResource(logo),
            contentDescription = card.paymentMethod.value,
            modifier = Modifier.height(36.dp).width(48.dp),
            tint = LocalAppColors.current.iconTint,
        )
    }

    // Receipt tab — month label, with the year appended unless it is the current one.
    private fun receiptTabContent(): @Composable ColumnScope.() -> Unit = {
        val currentYear = Year.now().value
        val metaData = captured as ReceiptMetaData
        val monthYear = if (currentYear == metaData.year) {
            // Compares against the current year from the system clock in the default zone, read on
            // every recomposition. A receipt from the current year therefore shows only the
            // localized month.
            localizeMonth(metaData.month)
        } else {
            // Any other year, earlier or later, is appended after a single space.
            localizeMonth(metaData.month) + " " + metaData.year
        }
        Text(
            text = monthYear,
            color = LocalAppColors.current.tabText,
            style = LocalCustomTypography.current.label,
        )
    }

    /**
     * The click handler is remembered once without keys, so it keeps the MutableState captured at
     * first composition. Clicking only ever sets it to true; this lambda never sets it back to
     * false.
     */
    private fun customTopBarActions(): @Composable RowScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val menuExpanded = captured as MutableState<Boolean>
        val onClick = remember { { menuExpanded.value = true } }
        IconButton(onClick = onClick, content = TopBarContent.actionIcon)
    }

    /**
     * item.icon is loaded as a vector drawable resource id, and the icon gets an empty content
     * description.
     */
    private fun navItemIcon(): @Composable BoxScope.() -> Unit = {
        val item = captured as NavItem
        Icon(imageVector = ImageVector.vectorResource(item.icon), contentDescription = "")
    }
}
