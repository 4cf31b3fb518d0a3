/*
 * Renders five screen bodies behind one three-argument composable lambda, picked by the variant
 * each constructor stores: a discount-code panel, an add-payment intro with a loading state, a
 * payment-method list, a station brand header with details, and a status-driven content screen.
 * Each constructor packs its five inputs into the five Any? slots, often in a different order from
 * its parameters, and the matching branch casts them back. invoke receives padding values, the
 * composer and the change flags. It renders the station header itself and passes every other
 * variant to compose. Inside compose, each branch may first skip when the flags and the composer
 * show nothing changed. It then opens keyed replaceable groups around its conditional parts so the
 * composer can tell which branch was composed on each pass.
 */
package app.payment2

import app.ui.compose3.ActionLambda
import app.activity.ResultLauncher
import app.addpayment.AddPaymentState
import app.buttons.SecondaryButtons
import app.callbacks.CallbackLambda
import app.config.ScreenConfig
import app.discount.DiscountState
import app.discountview.ActiveDiscountView
import app.home.MessageScreens
import app.inline.InlineComposables
import app.input.ValueChangeHandler
import app.introactions.LaterClickAction
import app.items.ItemClickHandler
import app.encoders.ScreensKt
import app.navigation.NavigationCallbacks
import app.paymentactions.AddPaymentAction
import app.paymentlist.HeaderRow
import app.paymentmethods.PaymentMethodsState
import app.screens.ContentScreens
import app.selection.SelectionHandler
import app.spacing.SpacerStrings
import app.station.StationListItems
import app.status.StatusCheck
import app.ui.components.AppComponents
import app.ui.core.Alignments
import app.ui.core.Modifier
import app.ui.core.ModifierCompanion
import app.ui.foundation.Arrangement
import app.ui.foundation.ColumnLayout
import app.ui.foundation.ColumnScopeInstance
import app.ui.foundation.PaddingValues
import app.ui.graphics.Shapes
import app.ui.material.ComposeSupport
import app.ui.layout.ProgressIndicator
import app.ui.layout.TextComposable
import app.ui.measure.ContentScales
import app.ui.node.UiNodeOperations
import app.ui.runtime.Applier
import app.startup2.ComposeUtils
import app.ui.runtime.Composer
import app.ui.runtime.ComposerImpl
import app.ui.runtime.ComposerValues
import app.ui.runtime.StateHolder
import app.ui.text.TextFieldValue
import app.ui.theme.AppColors
import app.ui.theme.CustomTypography
import app.ui.theme.Dimensions
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalCustomTypography
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.core.model.station.StationBrand

/**
 * Composable lambda bodies compiled into one class; [variant] selects which
 * body [invoke] runs.
 */
class PaymentScreenContent private constructor(
    val variant: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val tertiaryArg: Any?,
    val quaternaryArg: Any?,
    val quinaryArg: Any?,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Variant 1 keeps its five inputs in parameter order, so primaryArg is the modifier and
     * quinaryArg the launcher; the add-payment branch of compose casts them back in that same
     * order.
     */
    constructor(modifier: Modifier, addPaymentState: AddPaymentState, onLaterClick: Function0<Unit>, onAddPaymentClick: Function1<Any?, Unit>, launcher: ResultLauncher) :
        this(1, modifier, addPaymentState, onLaterClick, onAddPaymentClick, launcher)

    /**
     * Variant 0 stores state, onDismiss, focusManager, quickDismiss, keyboardController in the
     * five slots, which is not parameter order; branch 0 of compose reads quickDismiss from
     * quaternaryArg and keyboardController from quinaryArg, so both sides must change together.
     */
    constructor(state: DiscountState, quickDismiss: Function1<Any?, Unit>, keyboardController: StateHolder<*>, focusManager: Function0<Unit>, onDismiss: Function1<Any?, Unit>) :
        this(0, state, onDismiss, focusManager, quickDismiss, keyboardController)

    /**
     * Variant 2 slots are state, onAction, onFocus, focusChanged, clearErrorState; branch 2 casts
     * quinaryArg to NavigationCallbacks and hands it with onAction to ItemClickHandler.
     */
    constructor(state: PaymentMethodsState, focusChanged: Function1<Any?, Unit>, onFocus: Function0<Unit>, onAction: Function0<Unit>, clearErrorState: NavigationCallbacks) :
        this(2, state, onAction, onFocus, focusChanged, clearErrorState)

    /**
     * Variant 3 slots are brand, title, tags, name, subtitle; invoke pairs brand with name for the
     * header and title, subtitle and tags for the details, so swapping two of the strings here
     * shows the wrong text without any cast failing.
     */
    constructor(brand: StationBrand, name: String, title: String, subtitle: String, tags: LinkedHashSet<*>) :
        this(3, brand, title, tags, name, subtitle)

    /**
     * Variant 4 slots are status, onSecondary, onBack, onPrimary, config; the else branch of
     * compose reads them back, and any variant value not matched by an earlier branch also lands
     * there.
     */
    constructor(status: StatusCheck, onPrimary: Function1<Any?, Unit>, onSecondary: Function1<Any?, Unit>, onBack: Function0<Unit>, config: ScreenConfig) :
        this(4, status, onSecondary, onBack, onPrimary, config)

    /**
     * Renders variants 0, 1 and 2 in their own branches and treats every other variant as the
     * status screen; variant 3 has no branch here, so compose must not be called on a variant-3
     * instance, whose else branch would cast the brand to StatusCheck.
     */
    fun compose(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val start = Alignments.start
        // Each remember block below treats a stored value identical to empty as nothing stored
        // yet, and builds and stores a new callback in that case or when a captured input changed.
        val empty = ComposerValues.empty
        val companion = ModifierCompanion.instance
        when (this.variant) {
            0 -> {
                // When the bits under mask 0xe are zero, the composer is asked whether
                // paddingValues changed, adding 2 for unchanged or 4 for changed; the result
                // masked with 0x5b must equal 18 to skip. Example: changed 0 with the same padding
                // gives 2, and 2 and 0x5b is 2, so the body runs; changed 16 gives 18, and the
                // body is skipped if the composer is skipping.
                if (((if ((changed and 0xe) == 0) changed or (if (!(composer as ComposerImpl).changed(paddingValues)) 2 else 4) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The outer modifier comes from the companion combined with paddingValues, so
                // paddingValues reaches this layout only through this call and the skip test
                // above.
                val modifier = androidx.compose.foundation.layout.a_2.r(companion, paddingValues)
                val code = this.primaryArg as DiscountState
                val quickDismiss = this.quaternaryArg as Function1<Any?, Unit>
                val keyboardController = this.quinaryArg as StateHolder<*>
                val focusManager = this.tertiaryArg as Function0<Unit>
                val onDismiss = this.secondaryArg as Function1<Any?, Unit>
                // All group, node and remember calls in this branch go through this one
                // ComposerImpl view of composer.
                val rememberedFocusRequester = composer as ComposerImpl
                // Outer column node
                rememberedFocusRequester.startReplaceableGroup(-483455358)
                val startAlignment = Arrangement.top
                val column = ColumnLayout.measurePolicy(startAlignment, start, rememberedFocusRequester)
                rememberedFocusRequester.startReplaceableGroup(-1323940314)
                // The key hash and composition locals are read here, before the node starts, and
                // are written onto the node after it has been created or reused.
                val keyHash = rememberedFocusRequester.compoundKeyHash
                val localMap = rememberedFocusRequester.currentLocalMap()
                val nodeFactory = UiNodeOperations.create
                val content = androidx.compose.ui.layout.a_2.i(modifier)
                // The applier check is made once and its result reused for the nested column
                // below, since both nodes go through the same composer; invalidApplier runs only
                // when the applier is not an Applier.
                val hasApplier = rememberedFocusRequester.applier is Applier<*>
                if (!hasApplier) {
                    ComposeUtils.invalidApplier()
                }
                // On first composition (inserting), a new node is built with the create factory;
                // on later passes the node already at this position is reused, so it is not
                // rebuilt each time.
                rememberedFocusRequester.startReusableNode()
                if (rememberedFocusRequester.inserting) {
                    rememberedFocusRequester.createNode(nodeFactory)
                } else {
                    rememberedFocusRequester.useNode()
                }
                val setMeasurePolicy = UiNodeOperations.setMeasurePolicy
                // The measure policy and the locals are handed to setNodeValue on every pass,
                // whether the node was just inserted or reused.
                ComposeSupport.setNodeValue(rememberedFocusRequester, column, setMeasurePolicy)
                val setLocals = UiNodeOperations.setCompositionLocals
                ComposeSupport.setNodeValue(rememberedFocusRequester, localMap, setLocals)
                val setKeyHash = UiNodeOperations.setCompositeKeyHash
                // The key hash is written only for a new node or when the remembered hash differs,
                // so an unchanged node gets no redundant write.
                if (rememberedFocusRequester.inserting || rememberedFocusRequester.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, rememberedFocusRequester, keyHash, setKeyHash)
                }
                F1_2.w(rememberedFocusRequester, content, rememberedFocusRequester, 0, 2058660585)
                val dimensionsLocal = LocalDimensions
                // The inner column's modifier is built from Dimensions.spacing read from
                // LocalDimensions; the same local is consumed again for each later spacing value
                // rather than cached.
                val innerModifier = androidx.compose.foundation.layout.a_2.u(companion, (rememberedFocusRequester.consume(dimensionsLocal) as Dimensions).spacing, 0.0f, 2)
                // Inner column node with horizontal padding
                rememberedFocusRequester.startReplaceableGroup(-483455358)
                val innerColumn = ColumnLayout.measurePolicy(startAlignment, start, rememberedFocusRequester)
                rememberedFocusRequester.startReplaceableGroup(-1323940314)
                val innerKeyHash = rememberedFocusRequester.compoundKeyHash
                val innerLocalMap = rememberedFocusRequester.currentLocalMap()
                val innerContent = androidx.compose.ui.layout.a_2.i(innerModifier)
                if (!hasApplier) {
                    ComposeUtils.invalidApplier()
                }
                rememberedFocusRequester.startReusableNode()
                if (rememberedFocusRequester.inserting) {
                    rememberedFocusRequester.createNode(nodeFactory)
                } else {
                    rememberedFocusRequester.useNode()
                }
                ComposeSupport.setNodeValue(rememberedFocusRequester, innerColumn, setMeasurePolicy)
                ComposeSupport.setNodeValue(rememberedFocusRequester, innerLocalMap, setLocals)
                if (rememberedFocusRequester.inserting || rememberedFocusRequester.rememberedValue() != innerKeyHash) {
                    F1_2.v(innerKeyHash, rememberedFocusRequester, innerKeyHash, setKeyHash)
                }
                F1_2.w(rememberedFocusRequester, innerContent, rememberedFocusRequester, 0, 2058660585)
                // The title text takes titleStyle from LocalCustomTypography; besides the string
                // and the style, the call passes only nulls, zeros and flag words.
                val title = ComposeSupport.stringResource(2131820669, rememberedFocusRequester)
                val typographyLocal = LocalCustomTypography
                TextComposable.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (rememberedFocusRequester.consume(typographyLocal) as CustomTypography).titleStyle, rememberedFocusRequester, 0, 0, 65534)
                // The body text takes bodyStyle, and its string comes from
                // SpacerStrings.spacerThenString, which receives the companion, the spacing and a
                // resource id.
                TextComposable.text(SpacerStrings.spacerThenString(companion, (rememberedFocusRequester.consume(dimensionsLocal) as Dimensions).spacing, rememberedFocusRequester, 2131820670, rememberedFocusRequester), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (rememberedFocusRequester.consume(typographyLocal) as CustomTypography).bodyStyle, rememberedFocusRequester, 0, 0, 65534)
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.k(companion,
                    (rememberedFocusRequester.consume(dimensionsLocal) as Dimensions).spacing), rememberedFocusRequester)
                // Exactly one of two keyed groups is composed: an existing activeDiscountCode is
                // shown through ActiveDiscountView with its code and percent, otherwise a text
                // input is shown; the distinct keys let the composer tell the two apart on
                // recomposition.
                if (code.activeDiscountCode != null) {
                    rememberedFocusRequester.startReplaceableGroup(-394932916)
                    val newDiscountCode = code.activeDiscountCode!!
                    ActiveDiscountView.content(newDiscountCode.discountCode, newDiscountCode.discountPercent, rememberedFocusRequester, 0, 0)
                    rememberedFocusRequester.end(false)
                } else {
                    rememberedFocusRequester.startReplaceableGroup(-394932668)
                    // The field's current text comes from keyboardController.value cast to
                    // TextFieldValue, so that holder must carry a TextFieldValue.
                    val lastRequestedState = keyboardController.value as TextFieldValue
                    val validateCode = ComposeSupport.stringResource(2131820680, rememberedFocusRequester)
                    val hintText = ComposeSupport.stringResource(2131820672, rememberedFocusRequester)
                    val showError = code.showDiscountError
                    rememberedFocusRequester.startReplaceableGroup(-394932265)
                    // The change handler is rebuilt only when quickDismiss changes or nothing is
                    // stored yet; keyboardController is captured by ValueChangeHandler but not
                    // compared, so a new holder alone keeps the old handler.
                    val handlerChanged = rememberedFocusRequester.changed(quickDismiss)
                    var rememberedHandler = rememberedFocusRequester.rememberedValue()
                    if (handlerChanged || rememberedHandler === empty) {
                        rememberedHandler = ValueChangeHandler(quickDismiss, keyboardController, 2)
                        rememberedFocusRequester.updateRememberedValue(rememberedHandler)
                    }
                    val onValueChange = rememberedHandler as Function1<Any?, Unit>
                    rememberedFocusRequester.end(false)
                    AppComponents.textInput(null, lastRequestedState, validateCode, showError, null, null, null, null, null, 3, hintText, onValueChange, false, false, rememberedFocusRequester,
                        805306368, 0, 12785)
                    rememberedFocusRequester.end(false)
                }
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.k(companion,
                    (rememberedFocusRequester.consume(dimensionsLocal) as Dimensions).spacing), rememberedFocusRequester)
                val startHeartbeat: String
                // The button label is one of two strings chosen by isValidDiscountCode, each read
                // inside its own keyed group so the composer tracks which one was composed.
                if (code.isValidDiscountCode) {
                    rememberedFocusRequester.startReplaceableGroup(-394931890)
                    startHeartbeat = ComposeSupport.stringResource(2131820582, rememberedFocusRequester)
                    rememberedFocusRequester.end(false)
                } else {
                    rememberedFocusRequester.startReplaceableGroup(-394931820)
                    startHeartbeat = ComposeSupport.stringResource(2131820664, rememberedFocusRequester)
                    rememberedFocusRequester.end(false)
                }
                // ActionLambda is built fresh on every pass, capturing the whole state together
                // with focusManager and onDismiss, unlike the remembered text handler above.
                val actionLambda = ActionLambda(code, focusManager, onDismiss, 11)
                // The primary button receives the label chosen above, the isDiscountLoading flag
                // and actionLambda.
                MessageScreens.primaryButton(null, null, false, false, false, code.isDiscountLoading, null, 0.0f, startHeartbeat, actionLambda, null, null, rememberedFocusRequester, 0, 0, 3295)
                F1_2.x(rememberedFocusRequester, false, true, false, false)
                F1_2.x(rememberedFocusRequester, false, true, false, false)
            }
            1 -> {
                // Variant 1 never reads paddingValues, so only the passed flags decide skipping:
                // masked with 0x51 they must equal 16. Example: changed 16 skips when the composer
                // is skipping, while changed 17 also sets the lowest bit and forces the body to
                // run.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The outer column uses the caller's modifier followed by fillMaxSize; fillMaxSize
                // alone is reused as the base of the loading column, the weighted image column and
                // the image's tag, and the raw modifier again as the base of the card.
                val modifier = this.primaryArg as Modifier
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val filledModifier = modifier.then(fillMaxSize)
                val addPaymentState = this.secondaryArg as AddPaymentState
                val onLaterClick = this.tertiaryArg as Function0<Unit>
                val onAddPaymentClick = this.quaternaryArg as Function1<Any?, Unit>
                val launcher = this.quinaryArg as ResultLauncher
                val composerImpl = composer as ComposerImpl
                // Screen column node
                composerImpl.startReplaceableGroup(-483455358)
                val topArrangement = Arrangement.top
                val column = ColumnLayout.measurePolicy(topArrangement, start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val nodeFactory = UiNodeOperations.create
                val content = androidx.compose.ui.layout.a_2.i(filledModifier)
                val hasApplier = composerImpl.applier is Applier<*>
                if (!hasApplier) {
                    ComposeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNodeOperations.setMeasurePolicy
                ComposeSupport.setNodeValue(composerImpl, column, setMeasurePolicy)
                val setLocals = UiNodeOperations.setCompositionLocals
                ComposeSupport.setNodeValue(composerImpl, localMap, setLocals)
                val setKeyHash = UiNodeOperations.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                F1_2.w(composerImpl, content, composerImpl, 0, 2058660585)
                // isLoading picks between two keyed groups, a centered progress column or the
                // image and card content; only one of them is composed per pass.
                if (addPaymentState.isLoading) {
                    composerImpl.startReplaceableGroup(-1144885486)
                    // The tag strings attached here and below are fixed literals, so any lookup by
                    // tag must use exactly the same text.
                    val loadingModifier = ComposeUtils.testTag(fillMaxSize, "PaymentLoadingTag")
                    val centerHorizontally = Alignments.centerHorizontally
                    val centerArrangement = Arrangement.center
                    // Centered loading column node
                    composerImpl.startReplaceableGroup(-483455358)
                    // The loading column centers its content with the center arrangement and the
                    // centerHorizontally alignment.
                    val loadingColumn = ColumnLayout.measurePolicy(centerArrangement, centerHorizontally, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val loadingKeyHash = composerImpl.compoundKeyHash
                    val loadingLocalMap = composerImpl.currentLocalMap()
                    val loadingContent = androidx.compose.ui.layout.a_2.i(loadingModifier)
                    if (!hasApplier) {
                        ComposeUtils.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeSupport.setNodeValue(composerImpl, loadingColumn, setMeasurePolicy)
                    ComposeSupport.setNodeValue(composerImpl, loadingLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != loadingKeyHash) {
                        F1_2.v(loadingKeyHash, composerImpl, loadingKeyHash, setKeyHash)
                    }
                    F1_2.w(composerImpl, loadingContent, composerImpl, 0, 2058660585)
                    // The circular indicator takes its color from the primary entry of
                    // LocalAppColors.
                    ProgressIndicator.circular(null, 0L, 0.0f, (composerImpl.consume(LocalAppColors) as AppColors).primary, 0, composerImpl, 0, 23)
                    F1_2.x(composerImpl, false, true, false, false)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-1144885007)
                    val weightedModifier = ColumnScopeInstance.weight(fillMaxSize, 1.0f)
                    // Image column node taking the remaining height
                    composerImpl.startReplaceableGroup(-483455358)
                    val imageColumn = ColumnLayout.measurePolicy(topArrangement, start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val imageKeyHash = composerImpl.compoundKeyHash
                    val imageLocalMap = composerImpl.currentLocalMap()
                    val imageContent = androidx.compose.ui.layout.a_2.i(weightedModifier)
                    if (!hasApplier) {
                        ComposeUtils.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeSupport.setNodeValue(composerImpl, imageColumn, setMeasurePolicy)
                    ComposeSupport.setNodeValue(composerImpl, imageLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != imageKeyHash) {
                        F1_2.v(imageKeyHash, composerImpl, imageKeyHash, setKeyHash)
                    }
                    F1_2.w(composerImpl, imageContent, composerImpl, 0, 2058660585)
                    // The image is loaded from a drawable resource and drawn with ContentScale fit
                    // inside the weighted column.
                    val painter = ComposeUtils.painterResource(2131165304, composerImpl)
                    val contentScale = ContentScales.fit
                    androidx.compose.foundation.a_2.c(painter, null, ComposeUtils.testTag(fillMaxSize, "AddPaymentImageTag"), null, contentScale, 0.0f,
                        null, composerImpl, 25016, 104)
                    F1_2.x(composerImpl, false, true, false, false)
                    // The card column starts again from the caller's modifier rather than the
                    // companion, then adds the surface color and rectangle shape taken from
                    // AppComponents.
                    val cardModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        AppComponents.colors(composerImpl).surface, Shapes.rectangle)
                    // The four padding values all come from AppComponents.dimensions: spacing
                    // three times and verticalSpacing once.
                    val bottomPadding = AppComponents.dimensions(composerImpl).spacing
                    val endPadding = AppComponents.dimensions(composerImpl).spacing
                    val paddedModifier = androidx.compose.foundation.layout.a_2.v(cardModifier, AppComponents.dimensions(composerImpl).spacing, AppComponents.dimensions(composerImpl).verticalSpacing, endPadding,
                        bottomPadding)
                    // Card column node with texts and buttons
                    composerImpl.startReplaceableGroup(-483455358)
                    val cardColumn = ColumnLayout.measurePolicy(topArrangement, start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val cardKeyHash = composerImpl.compoundKeyHash
                    val cardLocalMap = composerImpl.currentLocalMap()
                    val cardContent = androidx.compose.ui.layout.a_2.i(paddedModifier)
                    if (!hasApplier) {
                        ComposeUtils.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeSupport.setNodeValue(composerImpl, cardColumn, setMeasurePolicy)
                    ComposeSupport.setNodeValue(composerImpl, cardLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
                        F1_2.v(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                    }
                    F1_2.w(composerImpl, cardContent, composerImpl, 0, 2058660585)
                    TextComposable.text(ComposeSupport.stringResource(2131820574, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppComponents.typography(composerImpl).headlineStyle, composerImpl, 0, 0, 65534)
                    TextComposable.text(InlineComposables.spacerThenString(companion, AppComponents.dimensions(composerImpl).spacing, composerImpl, 2131820573, composerImpl), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(companion,
                        AppComponents.dimensions(composerImpl).largeSpacing), composerImpl)
                    // The primary button wraps onAddPaymentClick and launcher in a new
                    // AddPaymentAction on each pass, and also passes the fixed string
                    // add_payment_method_intro_view_add.
                    MessageScreens.primaryButton(ComposeUtils.testTag(companion, "AddPaymentPrimaryButtonTag"), null, false, false, false, false, null,
                        0.0f, ComposeSupport.stringResource(2131820572, composerImpl), AddPaymentAction(onAddPaymentClick, launcher, 1),
                        "add_payment_method_intro_view_add", null, composerImpl, 6, 6, 2302)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(companion,
                        AppComponents.dimensions(composerImpl).spacing), composerImpl)
                    val secondaryModifier = ComposeUtils.testTag(companion, "AddPaymentSecondaryButtonTag")
                    val laterText = ComposeSupport.stringResource(2131820571, composerImpl)
                    // The later handler is remembered in its own keyed group and rebuilt when
                    // onLaterClick or onAddPaymentClick changes, since LaterClickAction captures
                    // both; using or instead of || makes both changed calls run on every pass.
                    composerImpl.startReplaceableGroup(934506980)
                    val handlersChanged = composerImpl.changed(onLaterClick) or composerImpl.changed(onAddPaymentClick)
                    var rememberedLater = composerImpl.rememberedValue()
                    if (handlersChanged || rememberedLater === empty) {
                        rememberedLater = LaterClickAction(onLaterClick, onAddPaymentClick, 2)
                        composerImpl.updateRememberedValue(rememberedLater)
                    }
                    val onLater = rememberedLater as Function0<Unit>
                    composerImpl.end(false)
                    SecondaryButtons.secondaryButton(secondaryModifier, null, false, false, false, false, 0L, laterText, null, null, onLater,
                        "add_payment_method_intro_view_later", composerImpl, 6, 48, 894)
                    F1_2.x(composerImpl, false, true, false, false)
                    // Ends the group opened at the start of the non-loading branch.
                    composerImpl.end(false)
                }
                F1_2.x(composerImpl, false, true, false, false)
            }
            2 -> {
                // Same skip rule as branch 0: when the bits under mask 0xe are zero, the composer
                // resolves them to 2 or 4, and only the value 18 under mask 0x5b lets a skipping
                // composer jump to the group end.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // As in branch 0, padding is applied through the companion modifier; the
                // PaymentMethodsState is held in the variable named focusRequester.
                val modifier = androidx.compose.foundation.layout.a_2.r(companion, paddingValues)
                val focusRequester = this.primaryArg as PaymentMethodsState
                val focusChanged = this.quaternaryArg as Function1<Any?, Unit>
                val onFocus = this.tertiaryArg as Function0<Unit>
                val onAction = this.secondaryArg as Function0<Unit>
                val clearErrorState = this.quinaryArg as NavigationCallbacks
                val rememberedFocusRequester2 = composer as ComposerImpl
                // Column node
                rememberedFocusRequester2.startReplaceableGroup(-483455358)
                val column = ColumnLayout.measurePolicy(Arrangement.top, start, rememberedFocusRequester2)
                rememberedFocusRequester2.startReplaceableGroup(-1323940314)
                val keyHash = rememberedFocusRequester2.compoundKeyHash
                val localMap = rememberedFocusRequester2.currentLocalMap()
                val nodeFactory = UiNodeOperations.create
                val content = androidx.compose.ui.layout.a_2.i(modifier)
                if (rememberedFocusRequester2.applier !is Applier<*>) {
                    ComposeUtils.invalidApplier()
                }
                rememberedFocusRequester2.startReusableNode()
                if (rememberedFocusRequester2.inserting) {
                    rememberedFocusRequester2.createNode(nodeFactory)
                } else {
                    rememberedFocusRequester2.useNode()
                }
                ComposeSupport.setNodeValue(rememberedFocusRequester2, column, UiNodeOperations.setMeasurePolicy)
                ComposeSupport.setNodeValue(rememberedFocusRequester2, localMap, UiNodeOperations.setCompositionLocals)
                val setKeyHash = UiNodeOperations.setCompositeKeyHash
                if (rememberedFocusRequester2.inserting || rememberedFocusRequester2.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, rememberedFocusRequester2, keyHash, setKeyHash)
                }
                F1_2.w(rememberedFocusRequester2, content, rememberedFocusRequester2, 0, 2058660585)
                // isLoading replaces the whole list with loadingScreen inside its own keyed group.
                if (focusRequester.isLoading) {
                    rememberedFocusRequester2.startReplaceableGroup(444278246)
                    ScreensKt.loadingScreen(0, rememberedFocusRequester2, 0, 1)
                    rememberedFocusRequester2.end(false)
                } else {
                    rememberedFocusRequester2.startReplaceableGroup(444278309)
                    // A second group nested in the list branch scopes the remembered selection
                    // handler, keeping its slot apart from the list content that follows.
                    rememberedFocusRequester2.startReplaceableGroup(444278420)
                    // SelectionHandler is rebuilt when focusChanged or onFocus changes or nothing
                    // is stored yet; both changed calls run because or does not short-circuit.
                    val listenersChanged = rememberedFocusRequester2.changed(focusChanged) or rememberedFocusRequester2.changed(onFocus)
                    var rememberedListener = rememberedFocusRequester2.rememberedValue()
                    if (listenersChanged || rememberedListener === empty) {
                        rememberedListener = SelectionHandler(focusChanged, onFocus, 1)
                        rememberedFocusRequester2.updateRememberedValue(rememberedListener)
                    }
                    val registrationFormListener = rememberedListener as Function1<Any?, Unit>
                    rememberedFocusRequester2.end(false)
                    // ItemClickHandler is created on every pass without remember, pairing onAction
                    // with clearErrorState.
                    val itemClickHandler = ItemClickHandler(onAction, clearErrorState)
                    // HeaderRow.content receives the state's items together with both handlers.
                    HeaderRow.content(focusRequester.items, registrationFormListener, itemClickHandler, rememberedFocusRequester2, 8, 0)
                    rememberedFocusRequester2.end(false)
                }
                F1_2.x(rememberedFocusRequester2, false, true, false, false)
            }
            else -> {
                // When the bits under mask 0xe are zero, the composer is asked about paddingValues
                // and 2 or 4 is added; changedFlags is kept in a variable because the screen call
                // below forwards it as well as using it for skipping.
                var changedFlags = changed
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // StatusCheck.isSatisfied is evaluated on every pass, and its result is passed to
                // the screen as isThrift.
                val isThrift = (this.primaryArg as StatusCheck).isSatisfied()
                val rememberedFocusRequester3 = composer as ComposerImpl
                // onPrimary feeds two remembered values in separately keyed groups, each with its
                // own slot, so both react when onPrimary changes. This first one comes from
                // InlineComposables.rememberCallback when onPrimary changed or nothing is stored;
                // otherwise the stored value is reused.
                rememberedFocusRequester3.startReplaceableGroup(732276801)
                val onPrimary = this.quaternaryArg as Function1<Any?, Unit>
                val primaryChanged = rememberedFocusRequester3.changed(onPrimary)
                val rememberedBase = rememberedFocusRequester3.rememberedValue()
                val base = (if (primaryChanged || rememberedBase === empty) InlineComposables.rememberCallback(29, onPrimary, rememberedFocusRequester3) else rememberedBase) as Function0<Unit>
                rememberedFocusRequester3.end(false)
                rememberedFocusRequester3.startReplaceableGroup(732276885)
                val onSecondary = this.secondaryArg as Function1<Any?, Unit>
                val secondaryChanged = rememberedFocusRequester3.changed(onSecondary)
                var rememberedFeatured = rememberedFocusRequester3.rememberedValue()
                // The featured handler depends only on onSecondary and is rebuilt when it changes
                // or when nothing is stored yet.
                if (secondaryChanged || rememberedFeatured === empty) {
                    rememberedFeatured = CallbackLambda(4, onSecondary)
                    rememberedFocusRequester3.updateRememberedValue(rememberedFeatured)
                }
                val featured = rememberedFeatured as Function1<Any?, Unit>
                rememberedFocusRequester3.end(false)
                val onBack = this.tertiaryArg as Function0<Unit>
                val config = this.quinaryArg as ScreenConfig
                rememberedFocusRequester3.startReplaceableGroup(732277001)
                val primaryChangedAgain = rememberedFocusRequester3.changed(onPrimary)
                var rememberedResult = rememberedFocusRequester3.rememberedValue()
                // This result handler is a CallbackLambda over onPrimary, kept apart from base
                // even though both capture the same callback.
                if (primaryChangedAgain || rememberedResult === empty) {
                    rememberedResult = CallbackLambda(5, onPrimary)
                    rememberedFocusRequester3.updateRememberedValue(rememberedResult)
                }
                val onPrimaryResult = rememberedResult as Function1<Any?, Unit>
                rememberedFocusRequester3.end(false)
                // The padding flags move into the screen's flag word: shifting left by 21 and
                // masking with 0x1c00000 carries bits 1 to 3 to bits 22 to 24, which is the slot
                // of paddingValues as the eighth argument, and 0x40000 is added. Example:
                // changedFlags 2 gives 0x440000, changedFlags 4 gives 0x840000; higher bits fall
                // outside the mask.
                ContentScreens.screen(null, isThrift, base, featured, onBack, config, onPrimaryResult, paddingValues, rememberedFocusRequester3,
                    ((changedFlags shl 21) and 0x1c00000) or 0x40000, 1)
            }
        }
    }

    /**
     * invoke is the Function3 entry point: p1 holds the padding values, p2 the composer and p3 the
     * change flags as a Number; variant 3 is handled inline, and every other value goes to
     * compose.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.variant) {
            0 -> compose(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            1 -> compose(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            2 -> compose(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            // Variant 3 never reads p1, so its padding values are ignored; it checks the flags and
            // then renders the station header and details.
            3 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Uses the same 0x51 test as variant 1: flags 16 with a skipping composer jump to
                // the group end, while flags 80 (64 plus 16) mask to 80 and the body runs.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The header receives the brand together with the name string stored in
                // quaternaryArg.
                StationListItems.brandHeader(this.primaryArg as StationBrand, this.quaternaryArg as String, composer, 0)
                // The details receive title, subtitle and the tags; the LinkedHashSet given to the
                // constructor is cast back here only as a Set, and 512 is passed as its flag word.
                StationListItems.details(this.secondaryArg as String, this.quinaryArg as String, this.tertiaryArg as Set<*>, composer, 512)
            }
            else -> compose(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
