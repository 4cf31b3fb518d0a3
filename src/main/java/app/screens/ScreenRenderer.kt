/*
 * Builds composable lambdas that callers pass as slot content, rather than drawing UI directly.
 * Each function captures its state objects and callbacks and returns a `@Composable` lambda, so
 * the real work happens later, when the host invokes it with padding, a column scope, a
 * saveable-state holder or a back-stack entry. Some helpers support lazy layouts, text cursors,
 * snackbars, previews and navigation crossfades. The rest render fueling, payment-card, receipt,
 * "more" and station screens. The screen helpers read UI-state objects and report user actions
 * through the callbacks or events they were given, instead of changing that state themselves. The
 * exception is the name editor, which writes accepted edits into the `MutableState` it receives.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutItemReusePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.components.AllergenList
import app.components.AppTextField
import app.components.ComposeViewCapture
import app.components.DispenserAuthorized
import app.components.ExpiredCardBadge
import app.components.FoodProductSheetHeader
import app.components.FuelingInProgress
import app.components.FuelingInfo
import app.components.FuelingInfoType
import app.components.FuelingRegistered
import app.components.FuelingRoute
import app.components.MoreScreen
import app.components.NutritionInfo
import app.components.PaymentCardDetails
import app.components.PaymentSheetContent
import app.components.PrimaryButton
import app.components.Receipt
import app.components.RemoveCardDialog
import app.components.ScreenHeader
import app.components.StatusText
import app.components.paymentCardListContent
import app.fueling.FuelingEvent
import app.fueling.FuelingPaymentUiState
import app.fueling.FuelingUiState
import app.more.MoreViewModel
import app.navigation.navigateToHelp
import app.navigation.navigateToNotifications
import app.navigation.navigateToPaymentCards
import app.navigation.navigateToProfile
import app.navigation.navigateToReceipts
import app.payment.PaymentCardDetailEvent
import app.payment.PaymentCardDetailUiState
import app.payment3.ReceiptUiState
import app.ui.theme.AppTheme
import app.ui.theme.CustomTypography
import app.ui.theme.Dimensions
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import java.time.LocalDate
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.feature.fueling.data.model.FuelingState
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.displayName

/**
 * Composes a lazy layout on top of `SubcomposeLayout`. The item-content factory and the subcompose
 * state are remembered once. Each measure pass runs the caller's policy inside a
 * `LazyLayoutMeasureScopeImpl`, which wraps the factory and the subcompose measure scope.
 */
internal fun lazyLayoutContent(
    prefetchState: LazyLayoutPrefetchState?,
    modifier: Modifier,
    measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
    itemProviderState: State<() -> LazyLayoutItemProvider>,
): @Composable (SaveableStateHolder) -> Unit = { saveableStateHolder ->
    val itemContentFactory = remember {
        // The provider is read through `itemProviderState.value()` at each request, not captured
        // once, so every lookup uses the current provider even though the factory itself is
        // created only on first composition.
        LazyLayoutItemContentFactory(saveableStateHolder) { itemProviderState.value() }
    }
    val subcomposeLayoutState = remember {
        // The reuse policy is built from the same factory. This lets slots of items that scrolled
        // away be reused for new items that the factory can match.
        SubcomposeLayoutState(LazyLayoutItemReusePolicy(itemContentFactory))
    }
    if (prefetchState != null) {
        // Prefetching is optional: with a null `prefetchState`, no prefetcher is composed and
        // items are only composed during measurement.
        LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState)
    }
    SubcomposeLayout(
        subcomposeLayoutState,
        modifier,
        remember(itemContentFactory, measurePolicy) {
            { constraints ->
                with(LazyLayoutMeasureScopeImpl(itemContentFactory, this)) { measurePolicy(constraints) }
            }
        },
    )
}

/**
 * Returns a modifier extension that draws a blinking caret. It only applies when the field has
 * focus, the selection is collapsed to a single position, and the brush is not
 * `SolidColor(Color.Unspecified)`. In every other case it returns the plain `Modifier`.
 */
internal fun cursorModifier(
    cursorBrush: Brush,
    state: LegacyTextFieldState,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
): @Composable Modifier.() -> Modifier = {
    val cursorAlpha = remember { Animatable(1f) }
    val isBrushSpecified = !(cursorBrush is SolidColor && cursorBrush.value == Color.Unspecified)
    if (state.hasFocus && value.selection.collapsed && isBrushSpecified) {
        // Keyed on the text and the selection, so each edit or caret move cancels the running
        // blink and starts a new one.
        LaunchedEffect(value.annotatedString, value.selection) {
            // Snapping to full opacity first keeps the caret visible right after typing, instead
            // of it reappearing mid-fade.
            cursorAlpha.snapTo(1f)
            // The loop never ends by itself. It stops only when the effect is cancelled, either by
            // a key change or by leaving composition.
            while (true) {
                cursorAlpha.animateTo(0f)
                cursorAlpha.animateTo(1f)
            }
        }
        // Content is drawn first, so the caret line is painted over the text.
        drawWithContent {
            drawContent()
            // Alpha is clamped to 0..1. At exactly 0 the whole caret lookup and draw are skipped
            // for that frame.
            val alpha = cursorAlpha.value.coerceIn(0f, 1f)
            if (alpha != 0f) {
                // The selection start is an offset in the original text. It must be mapped through
                // `offsetMapping` before asking the layout for a rectangle, because visual
                // transformations such as masks can change offsets.
                val cursorOffset = offsetMapping.originalToTransformed(value.selection.start)
                // Before the first text layout exists, the caret falls back to a zero-size
                // rectangle at the origin.
                val cursorRect = state.layoutResult?.value?.getCursorRect(cursorOffset) ?: Rect(0f, 0f, 0f, 0f)
                // The caret is a vertical line through the centre of the cursor rectangle, with a
                // stroke width of 2 dp converted to pixels.
                drawLine(cursorBrush, cursorRect.topCenter, cursorRect.bottomCenter, strokeWidth = 2.dp.toPx(), alpha = alpha)
            }
        }
    } else {
        // Any other case adds nothing to the modifier chain.
        Modifier
    }
}

/**
 * Wraps one snackbar of a fade-in/fade-out stack for the Material (non-3) library. The item whose
 * `key` equals `current` animates in; every other item animates out and then removes itself from
 * `state`. Timing example: with two non-null keys, the old one fades out in 75 ms, and the new one
 * waits 75 ms, then fades in over 150 ms.
 */
internal fun materialSnackbarItem(
    key: androidx.compose.material.SnackbarData?,
    current: androidx.compose.material.SnackbarData?,
    keys: List<androidx.compose.material.SnackbarData?>,
    state: androidx.compose.material.FadeInFadeOutState<androidx.compose.material.SnackbarData?>,
): @Composable (@Composable () -> Unit) -> Unit = { children ->
    val isVisible = key == current
    val duration = if (isVisible) 150 else 75
    val delay = if (isVisible && keys.filterNotNull().size != 1) 75 else 0
    val opacitySpec = tween<Float>(duration, delay, LinearEasing)
    val onAnimationFinish = {
        if (key != state.current) {
            // Runs after the fade-out finishes. It runs only if this item is still not current, so
            // an item that became current again during the fade is kept. Removing it from `items`
            // and invalidating the recompose scope drops it from the stack.
            state.items.removeAll { it.key == key }
            state.scope?.invalidate()
        }
    }
    val opacity = remember { Animatable(if (!isVisible) 1f else 0f) }
    LaunchedEffect(isVisible) {
        opacity.animateTo(if (isVisible) 1f else 0f, opacitySpec)
        onAnimationFinish()
    }
    val scaleSpec = tween<Float>(duration, delay, FastOutSlowInEasing)
    val scale = remember { Animatable(if (!isVisible) 1f else 0.8f) }
    LaunchedEffect(isVisible) {
        // A visible item grows from 0.8 to 1. A hidden item shrinks from 1 to 0.8 while it fades.
        scale.animateTo(if (isVisible) 1f else 0.8f, scaleSpec)
    }
    Box(
        Modifier
            .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = opacity.value)
            .semantics { liveRegion = LiveRegionMode.Polite }
    ) {
        // `liveRegion = Polite` on the wrapper lets accessibility services announce the message
        // without interrupting current speech.
        children()
    }
}

/**
 * Material 3 counterpart of `materialSnackbarItem`, with the same timing and cleanup rules. It
 * additionally remembers the cleanup lambda per key and state, and exposes a dismiss accessibility
 * action.
 */
internal fun material3SnackbarItem(
    key: androidx.compose.material3.SnackbarData?,
    current: androidx.compose.material3.SnackbarData?,
    keys: List<androidx.compose.material3.SnackbarData?>,
    state: androidx.compose.material3.FadeInFadeOutState<androidx.compose.material3.SnackbarData?>,
): @Composable (@Composable () -> Unit) -> Unit = { children ->
    val isVisible = key == current
    val duration = if (isVisible) 150 else 75
    val delay = if (isVisible && keys.filterNotNull().size != 1) 75 else 0
    val opacitySpec = tween<Float>(duration, delay, LinearEasing)
    val onAnimationFinish: () -> Unit = remember(key, state) {
        {
            // Same cleanup check as the Material version: remove this item only if it is no longer
            // the current one.
            if (key != state.current) {
                state.items.removeAll { it.key == key }
                state.scope?.invalidate()
            }
        }
    }
    val opacity = remember { Animatable(if (!isVisible) 1f else 0f) }
    LaunchedEffect(isVisible) {
        // Opacity starts at 0 for an entering item and at 1 for a leaving one, so each animation
        // runs from the opposite end toward its target.
        opacity.animateTo(if (isVisible) 1f else 0f, opacitySpec)
        onAnimationFinish()
    }
    val scaleSpec = tween<Float>(duration, delay, FastOutSlowInEasing)
    val scale = remember { Animatable(if (!isVisible) 1f else 0.8f) }
    LaunchedEffect(isVisible) {
        scale.animateTo(if (isVisible) 1f else 0.8f, scaleSpec)
    }
    Box(
        Modifier
            .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = opacity.value)
            .semantics {
                liveRegion = LiveRegionMode.Polite
                // The dismiss action asks the snackbar data to dismiss itself and always returns
                // true. With a null key it does nothing but still reports success.
                dismiss {
                    key?.dismiss()
                    true
                }
            }
    ) {
        children()
    }
}

/**
 * Renders a single preview composable, found by class and method name, inside the given padding.
 */
internal fun previewContent(
    className: String,
    methodName: String,
    previewParameters: Array<Any?>,
    index: MutableIntState,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(Modifier.padding(paddingValues)) {
        // The composable is invoked reflectively with one preview parameter. Because `index` is a
        // `MutableIntState`, changing it recomposes with the next parameter. An index outside
        // `previewParameters` throws.
        ComposableInvoker.invokeComposable(className, methodName, currentComposer, previewParameters[index.intValue])
    }
}

/**
 * Content for one crossfade target of a navigation host. `id` must match an entry in
 * `visibleEntries`: `last` throws `NoSuchElementException` when none matches, and takes the newest
 * one when several do.
 */
internal fun navHostCrossfadeContent(
    initialCrossfade: MutableState<Boolean>,
    visibleEntries: State<List<NavBackStackEntry>>,
    composeNavigator: ComposeNavigator,
    saveableStateHolder: SaveableStateHolder,
): @Composable (String) -> Unit = { id ->
    val lastEntry = visibleEntries.value.last { entry -> id == entry.id }
    DisposableEffect(Unit) {
        // On the very first crossfade there is no transition to wait for. All visible entries are
        // marked complete at once and the shared flag is cleared, so later targets skip this
        // branch.
        if (initialCrossfade.value) {
            visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
            initialCrossfade.value = false
        }
        // When this target leaves composition, the crossfade away from it has ended, so every
        // currently visible entry is told its transition is complete.
        onDispose {
            // This uses the list as it stands at dispose time, not the one captured at creation.
            visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
        }
    }
    lastEntry.LocalOwnersProvider(saveableStateHolder) {
        (lastEntry.destination as ComposeNavigator.Destination).content(lastEntry)
    }
}

/**
 * Sheet body for a food product. A null product still gets the header and a `NutritionInfo` call
 * with nulls, while name, description, allergens and disclaimer each appear only when their value
 * is present.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun foodProductSheetContent(
    product: FoodProduct?,
    modifier: Modifier,
    sheetState: SheetState,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        // The header receives the sheet state and the dismiss callback, so closing the sheet is
        // handled there rather than in this body.
        FoodProductSheetHeader(product, sheetState, onDismiss)
        Column(modifier = Modifier.padding(AppTheme.dimensions.medium)) {
            // No spacer precedes the name, but the description gets one, so the gap appears only
            // when a description exists.
            product?.name?.let { name ->
                Text(name, style = AppTheme.typography.titleMedium)
            }
            product?.description?.let { description ->
                Spacer(Modifier.height(AppTheme.dimensions.medium))
                Text(description, style = AppTheme.typography.bodyMedium)
            }
            // Called unconditionally. Nutrition facts and serving size may both be null here.
            NutritionInfo(product?.nutritionFacts, product?.servingSize)
            product?.allergens?.let { allergens ->
                AllergenList(allergens)
            }
            // The disclaimer is shown only for a non-null product whose `showsDisclaimer` is true.
            if (product != null && product.showsDisclaimer) {
                Spacer(Modifier.height(AppTheme.dimensions.medium))
                Text(
                    stringResource(2131820742),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Sheet body listing payment cards. The list's item content is built by `paymentCardListContent`
 * from the cards and all three callbacks.
 */
fun paymentCardSheetContent(
    cards: List<PaymentCard>,
    onAddCard: () -> Unit,
    onSelectCard: (PaymentCard) -> Unit,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyColumn(content = paymentCardListContent(cards, onAddCard, onSelectCard, onDismiss))
    }
}

/**
 * Full-screen processing view: a fixed header at the top, and a looping animation with `title` and
 * `message` centred. `title` goes to `StatusText`, not to the header.
 */
fun processingContent(
    title: String,
    modifier: Modifier,
    message: String,
    composition: LottieCompositionResult,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            // The header text comes from a fixed string resource, not from the `title` parameter.
            ScreenHeader(stringResource(2131820770))
        }
        Box(modifier = Modifier.align(Alignment.Center)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // `composition.value` is read at each recomposition, so the animation appears once
                // the composition has loaded. `IterateForever` keeps it looping for as long as the
                // view is shown.
                LottieAnimation(
                    composition.value,
                    Modifier.size(192.dp),
                    iterations = LottieConstants.IterateForever
                )
                StatusText(title, message)
            }
        }
    }
}

/**
 * Picks the fueling screen from `state.fuelingState`. A loading view takes priority, and states
 * without a branch render nothing.
 */
fun fuelingContent(
    state: FuelingUiState,
    modifier: Modifier,
    onEvent: (FuelingEvent) -> Unit,
    onClose: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    if (state.isLoading && state.fuelingState != FuelingState.PAYMENT_CANCELED ||
        state.fuelingState == FuelingState.AWAITING_PAYMENT_CANCELLATION
    ) {
        // `&&` binds tighter than `||`. So this shows while loading in any state except
        // `PAYMENT_CANCELED`, and always while awaiting payment cancellation. Example: `isLoading`
        // true with `PAYMENT_CANCELED` skips this and shows the cancellation error. This loading
        // view gets no padding modifier and ignores clicks.
        FuelingInfo(
            onClick = {},
            title = stringResource(2131820769),
            type = FuelingInfoType.LOADING
        )
    } else {
        when (state.fuelingState) {
            FuelingState.FUELING_STARTED -> {
                FuelingInProgress(modifier.padding(paddingValues), state.station, state.dispenser)
            }
            FuelingState.DISPENSER_AUTHORIZED -> {
                // Callbacks are remembered per `onEvent`, so the same lambda instances are handed
                // to `DispenserAuthorized` across recompositions until `onEvent` changes.
                val onCancel = remember(onEvent) { { onEvent(FuelingEvent.CancelFueling) } }
                val onChangeCard = remember(onEvent) { { onEvent(FuelingEvent.ChangePaymentCard) } }
                DispenserAuthorized(
                    modifier.padding(paddingValues),
                    state.amountOptions,
                    state.station,
                    state.dispenser,
                    state.selectedAmount,
                    onCancel,
                    onChangeCard,
                    state.isProcessing
                )
            }
            // Cancelled payment shows an error view with a button that runs `onClose`.
            FuelingState.PAYMENT_CANCELED -> {
                val title = stringResource(2131820699)
                val message = stringResource(2131820698)
                val onCloseClick = remember(onClose) { { onClose() } }
                FuelingInfo(
                    modifier.padding(paddingValues),
                    onCloseClick,
                    title,
                    message,
                    FuelingInfoType.ERROR,
                    showButton = true
                )
            }
            FuelingState.PAYMENT_REGISTERED -> {
                FuelingRegistered(modifier.padding(paddingValues), state.station, state.dispenser)
            }
            else -> {}
        }
    }
}

/**
 * Payment sheet for fueling. It turns `FuelingPaymentUiState` into `PaymentSheetContent` arguments
 * and maps selection and add-card actions to `FuelingEvent`s.
 */
fun fuelingPaymentSheetContent(
    state: FuelingPaymentUiState,
    onClose: () -> Unit,
    onEvent: (FuelingEvent) -> Unit,
    addCardLauncher: ManagedActivityResultLauncher<Unit, *>,
): @Composable ColumnScope.() -> Unit = {
    val consentGiven = state.consentGiven ?: false
    val onCloseClick = remember(onClose) { { onClose() } }
    val onAddCard = {
        onEvent(FuelingEvent.AddCard)
        addCardLauncher.launch(Unit)
    }
    val onSelectCard = remember(onEvent) { { card: PaymentCard -> onEvent(FuelingEvent.SelectCard(card)) } }
    PaymentSheetContent(
        state.isLoading,
        state.selectedCard,
        onCloseClick,
        onAddCard,
        onSelectCard,
        state.availableCards,
        consentGiven = consentGiven
    )
}

/**
 * Card detail screen: a remove-confirmation dialog, the card details with an optional expired
 * badge, and two buttons pinned to the bottom.
 */
fun paymentCardDetailContent(
    state: PaymentCardDetailUiState,
    onEvent: (PaymentCardDetailEvent) -> Unit,
    modifier: Modifier,
    onEditName: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val cardName = state.card?.displayName() ?: ""
    val onDismissRemoveDialog = remember(onEvent) { { onEvent(PaymentCardDetailEvent.HideRemoveDialog) } }
    RemoveCardDialog(
        state.showRemoveDialog,
        cardName,
        onDismissRemoveDialog,
        { onEvent(PaymentCardDetailEvent.RemoveCard(state.card)) }
    )
    Column(
        modifier = modifier
            .padding(paddingValues)
            .padding(LocalDimensions.current.medium)
    ) {
        // `weight(1f)` lets the details take all leftover height and centres them there, which
        // pushes the buttons to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            PaymentCardDetails(state)
            val card = state.card
            // The badge needs an explicit `true`. A null `isExpired` counts as not expired.
            if (card != null && card.isExpired == true) {
                ExpiredCardBadge()
            }
        }
        Spacer(Modifier.height(LocalDimensions.current.large))
        Column {
            // Both buttons share `state.isLoading`, so both show loading together. The test tags
            // identify them in UI tests.
            PrimaryButton(
                modifier = Modifier.testTag("PaymentCardDetailNameButtonTag"),
                loading = state.isLoading,
                text = stringResource(2131820837),
                onClick = remember(onEditName) { { onEditName() } }
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
            PrimaryButton(
                modifier = Modifier.testTag("PaymentCardDetailRemoveButtonTag"),
                loading = state.isLoading,
                text = stringResource(2131820896),
                onClick = remember(onEvent) { { onEvent(PaymentCardDetailEvent.ShowRemoveDialog) } }
            )
        }
    }
}

/**
 * Card-rename screen. The text lives in the caller's `cardName` state, so it survives
 * recomposition and the save button reads the latest value.
 */
fun paymentCardNameContent(
    onSave: (String) -> Unit,
    modifier: Modifier,
    cardName: MutableState<TextFieldValue>,
    allowedCharacters: Regex,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(AppTheme.dimensions.medium)
    ) {
        Column {
            Text(stringResource(2131820837), style = AppTheme.typography.headlineSmall)
            Spacer(Modifier.height(AppTheme.dimensions.medium))
            Text(stringResource(2131820836), style = AppTheme.typography.bodyMedium)
            Spacer(Modifier.height(AppTheme.dimensions.extraLarge))
            // Word capitalization is on and autocorrect is off for the name field.
            AppTextField(
                value = cardName.value,
                label = stringResource(2131820834),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false
                ),
                onValueChange = { newValue ->
                    if (allowedCharacters.matches(newValue.text)) {
                        // An edit is stored only if the whole new text matches
                        // `allowedCharacters`, because `matches` requires a full match. A rejected
                        // edit is dropped and the field keeps its previous value. Clearing the
                        // field works only if the regex accepts an empty string.
                        cardName.value = newValue
                    }
                }
            )
            Spacer(Modifier.height(AppTheme.dimensions.extraSmall))
            Text(
                stringResource(2131820835),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall
            )
        }
        // `onSave` receives the plain text, with selection dropped. Because the state object is
        // read at click time, remembering the lambda per `onSave` still saves the latest text.
        PrimaryButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(2131820838),
            onClick = remember(onSave) { { onSave(cardName.value.text) } },
            eventName = "name_card_update"
        )
    }
}

/**
 * Receipt screen with a share button. The receipt is rendered inside a `ComposeView` so that an
 * Android view exists which `ComposeViewCapture` can wrap and pass to `onShare`.
 */
fun receiptContent(
    modifier: Modifier,
    state: ReceiptUiState,
    onShare: (ComposeViewCapture) -> Unit,
): @Composable (PaddingValues) -> Unit {
    // Set while composing, read when the share button is clicked
    var receiptCapture: ComposeViewCapture? = null
    // `receiptCapture` lives outside the returned lambda. It is therefore shared by every
    // invocation of that lambda and holds whatever the latest composition assigned.
    return { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(LocalAppColors.current.background, RectangleShape)
        ) {
            Column(modifier = Modifier.padding(LocalDimensions.current.medium)) {
                val content: @Composable () -> Unit = { Receipt(state) }
                val context = LocalContext.current
                // The view is remembered, so one `ComposeView` is kept across recompositions.
                // `update` calls `setContent` again each time, so it shows the current `state`.
                val composeView = remember { ComposeView(context) }
                AndroidView(factory = { composeView.apply { setContent(content) } }, update = { it.setContent(content) })
                // A new capture wrapper is made on every recomposition, but it always wraps the
                // same remembered view.
                receiptCapture = ComposeViewCapture(composeView)
                Spacer(Modifier.height(LocalDimensions.current.extraLarge))
                val text = stringResource(2131820892)
                // Before any composition has set the capture, the click does nothing.
                PrimaryButton(
                    iconRes = 2131165451,
                    text = text,
                    onClick = { receiptCapture?.let(onShare) },
                    colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.buttonSecondary)
                )
            }
        }
    }
}

/**
 * Nav destination for the "more" screen. When the destination sits inside a parent graph with a
 * route, the view model is scoped to the parent's back-stack entry, so it is shared with other
 * destinations of that graph. Otherwise it is scoped to this entry.
 */
fun moreDestination(
    navController: NavHostController,
    onOpenTerms: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onLogOut: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val parentRoute = entry.destination.parent?.route
    val viewModel: MoreViewModel = if (parentRoute == null) {
        hiltViewModel()
    } else {
        // Remembered per entry, so the back-stack lookup runs once per entry, not on every
        // recomposition. `getBackStackEntry` throws if the parent route is not on the back stack.
        val parentEntry = remember(entry) { navController.getBackStackEntry(parentRoute) }
        hiltViewModel(parentEntry)
    }
    MoreScreen(
        { navController.navigateToProfile() },
        { navController.navigateToPaymentCards() },
        onOpenTerms,
        onOpenPrivacyPolicy,
        { navController.navigateToNotifications() },
        onLogOut,
        { navController.navigateToReceipts() },
        { navController.navigateToHelp() },
        viewModel
    )
}

/**
 * Nav destination for fueling. The back-stack entry is ignored, and back navigation pops the
 * controller's stack.
 */
fun fuelingDestination(
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onOpenReceipt: (String) -> Unit,
    navController: NavController,
): @Composable (NavBackStackEntry) -> Unit = {
    FuelingRoute(
        onBack = { navController.popBackStack() },
        onCancel = onCancel,
        onDone = onDone,
        onOpenReceipt = onOpenReceipt
    )
}

/**
 * Station info card: address, an optional tappable phone row, and opening hours. Hours appear
 * either as up to seven labelled days or as a single fixed text when the station is open around
 * the clock.
 */
fun stationCardContent(
    dimens: Dimensions,
    station: Station,
    typography: CustomTypography,
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(dimens.medium)) {
        // Each ", " in the address becomes a line break. For example "A, B, C" shows as three
        // lines. `minLines = 2` keeps the height steady for one-part addresses.
        Row(modifier = Modifier.padding(top = dimens.small)) {
            Icon(painterResource(2131165454), "")
            Text(
                station.address.replace(", ", "\n"),
                modifier = Modifier.padding(start = dimens.medium),
                minLines = 2,
                style = typography.bodyMedium
            )
        }
        // The phone row is omitted for an empty number.
        if (station.phone.length > 0) {
            Row(
                modifier = Modifier
                    .padding(top = dimens.medium)
                    .clickable {
                        // `ACTION_DIAL` with a `tel:` URI opens the dialer with the number filled
                        // in, but does not place the call.
                        val uri = Uri.parse("tel:${station.phone}")
                        context.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    }
            ) {
                Icon(painterResource(2131165436), "")
                Text(
                    station.phone,
                    modifier = Modifier.padding(start = dimens.medium),
                    style = typography.labelLarge
                )
            }
        }
        Row(modifier = Modifier.padding(top = dimens.medium, bottom = dimens.small)) {
            Icon(painterResource(2131165458), "")
            Column(modifier = Modifier.padding(start = dimens.medium)) {
                // Only an explicit `true` counts as 24-hour. Null falls through to the day-by-day
                // list.
                if (station.isOpen24Hours != true) {
                    // At most seven entries are used. The first two are labelled today and
                    // tomorrow by position, whatever their date. From the third on, the label is
                    // the weekday parsed from an ISO `yyyy-MM-dd` date, and a bad date throws.
                    val days = station.openingHours.take(7).mapIndexed { index, hours ->
                        val day = when (index) {
                            0 -> "TODAY"
                            1 -> "TOMORROW"
                            else -> LocalDate.parse(hours.date).dayOfWeek.name
                        }
                        // A day with no intervals shows a fixed text. Otherwise only its first
                        // interval is shown, even if it has several.
                        val text = if (hours.hours.isEmpty()) {
                            stringResource(2131820926)
                        } else {
                            hours.hours.first().interval
                        }
                        day to text
                    }
                    days.forEach { (day, text) ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Day labels are the enum-style names produced above, such as
                            // `"MONDAY"`, and `weekdayStringRes` maps them to localized strings.
                            Text(stringResource(weekdayStringRes(day)), style = typography.bodyMedium)
                            Text(text, style = typography.bodyMedium)
                        }
                    }
                    // The deviating-hours note is only shown under the day list, never in the
                    // 24-hour case.
                    if (station.hasDeviatingHours) {
                        Text(
                            stringResource(2131820931),
                            modifier = Modifier.padding(top = dimens.medium),
                            style = typography.bodyMedium
                        )
                    }
                } else {
                    Text(stringResource(2131820932), style = typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Maps the nine labels built in `stationCardContent` (the seven `DayOfWeek` names plus `TODAY` and
 * `TOMORROW`) to string resources. Any other string throws `IllegalStateException`.
 */
private fun weekdayStringRes(weekday: String): Int = when (weekday) {
    "MONDAY" -> 2131820602
    "THURSDAY" -> 2131820624
    "SUNDAY" -> 2131820623
    "SATURDAY" -> 2131820616
    "TUESDAY" -> 2131820627
    "TOMORROW" -> 2131820626
    "WEDNESDAY" -> 2131820630
    "TODAY" -> 2131820625
    "FRIDAY" -> 2131820593
    else -> throw IllegalStateException("Invalid weekday value")
}
