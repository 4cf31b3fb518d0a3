/*
 * Renders one of several composable bodies from a single two-argument function object. invoke
 * casts its arguments to a Composer and a Number of change flags and hands them to renderContent,
 * where kind picks the body and captured supplies its input. Kind 13 drives the activity's root
 * screen from the view model's state, choosing a status, terms or main screen. Kind 14 draws an
 * icon, 15 a focus-styled label, 16 a receipt card, 17 a centred status screen, and any other kind
 * a navigation item title. Each body first checks the change flags and may skip to the group end
 * instead of running.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import app.encoders.ReceiptProductList
import app.encoders.ReceiptStationHeader
import app.locale.LocaleHelper
import app.main.MainScreens
import app.fueling2.NavItem
import app.payment3.ReceiptUiState
import app.receipt.ReceiptDetails
import app.receipt.ReceiptSummary
import app.status.AppStatusContent
import app.startup.AppUiState
import app.startup2.ActivityEffectLambda
import app.startup2.ActivityFlagSync
import app.startup2.ActivityStartLambda
import app.startup2.MainActivityFunctionRef
import formatting.StationRow
import app.terms.TermsScreens
import app.ui.components.Dividers
import app.ui.layout.ComposeHelpers
import app.ui.layout.callComposable
import app.ui.layout.IconImage
import app.ui.layout.TextComposable
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import se.st1.st1mobility.MainActivity
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus

/**
 * The type captured must have depends on kind: MainActivity for 13, ImageVector for 14,
 * MutableInteractionSource for 15, ReceiptUiState for 16, AppStatus for 17 and NavItem for every
 * other value; a mismatch throws ClassCastException when the body runs.
 */
class AppContentLambda(
    val kind: Int,
    val captured: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch uses the same guard: the body runs unless the masked change flags equal 2 and
     * the composer is skipping, in which case skipToGroupEnd moves past the group's stored content
     * so the composer stays in step.
     */
    fun renderContent(c: Composer, changed: Int) {
        when (kind) {
            13 -> {
                if ((changed and 0xb) != 2 || !c.skipping) {
                    val activity = captured as MainActivity
                    // The class is both a Function1 and a Function0, so it is called, not cast.
                    val intentEffect: DisposableEffectScope.() -> DisposableEffectResult = { ActivityEffectLambda(activity, 0).invoke(this) as DisposableEffectResult }
                    // Keyed on Unit, so the effect built from ActivityEffectLambda kind 0 starts
                    // once when this enters composition and is disposed only when it leaves.
                    c.callComposable(0) { DisposableEffect(Unit, intentEffect) }
                    // collectAsState turns the view model flow into State; every later read of
                    // appState.value subscribes this scope, so a new AppUiState recomposes the
                    // body.
                    val appState = c.callComposable(0) { activity.viewModel.uiState.collectAsState() }
                    @Suppress("UNCHECKED_CAST")
                    val flagSync = ActivityFlagSync(activity, appState, null) as suspend CoroutineScope.() -> Unit
                    // Keyed on isDarkModeOn: when it changes, for example from null to true, the
                    // running flagSync coroutine is cancelled and started again.
                    c.callComposable(0) { LaunchedEffect((appState.value as AppUiState).isDarkModeOn, flagSync) }
                    // While loading is true, nothing but the effects above is composed.
                    if (!(appState.value as AppUiState).loading) {
                        val composer = c
                        // Each branch opens with startReplaceableGroup and closes with endReplaceableGroup, so
                        // the calls stay balanced whichever branch runs, including the empty else.
                        when ((appState.value as AppUiState).appStatus) {
                            is AppStatus.Maintenance, is AppStatus.Update -> {
                                composer.startReplaceableGroup(-1308781760)
                                // Maintenance and Update share one screen, which receives the
                                // status itself, the dark mode setting and an ActivityStartLambda
                                // of kind 0.
                                LocaleHelper.AppStatusScreen(
                                    (appState.value as AppUiState).appStatus,
                                    (appState.value as AppUiState).isDarkModeOn,
                                    ActivityStartLambda(activity, 0),
                                    null,
                                    composer,
                                    8,
                                    8
                                )
                                composer.endReplaceableGroup()
                            }
                            is AppStatus.NewTOS -> {
                                composer.startReplaceableGroup(-1308781480)
                                // The callback passed here invokes ActivityEffectLambda of kind 1
                                // with no argument, unlike the kind 0 instance above, which is
                                // called with the effect scope.
                                TermsScreens.TermsOfServiceScreen(
                                    (appState.value as AppUiState).isDarkModeOn,
                                    (appState.value as AppUiState).tosLoading,
                                    { ActivityEffectLambda(activity, 1).invoke() },
                                    activity.viewModel.userRepository,
                                    null,
                                    composer,
                                    4096,
                                    16
                                )
                                composer.endReplaceableGroup()
                            }
                            is AppStatus.Basic -> {
                                composer.startReplaceableGroup(-1308781065)
                                // A reference to MainActivity.onEdgeToEdgeCallback, whose
                                // signature (Z)V means it takes one Boolean and returns nothing;
                                // MainContent receives it as callback.
                                val callback = MainActivityFunctionRef(1, activity, MainActivity::class.java, "onEdgeToEdgeCallback", "onEdgeToEdgeCallback(Z)V", 0)
                                val viewModel = activity.viewModel
                                val deepLinkUri = (appState.value as AppUiState).deepLinkUri
                                val onboardCompleted = (appState.value as AppUiState).onboardCompleted
                                val fuelingStatus = (appState.value as AppUiState).fuelingStatus
                                val darkMode = (appState.value as AppUiState).isDarkModeOn
                                // This inner group pair wraps only the fallback read and closes
                                // before MainContent, inside the Basic branch's own pair.
                                composer.startReplaceableGroup(-1308780747)
                                // Falls back to the system setting when no preference is stored
                                val resolved = darkMode ?: composer.callComposable(0) { isSystemInDarkTheme() }
                                composer.endReplaceableGroup()
                                val notes = (appState.value as AppUiState).unreadMessages
                                // MainContent always gets a non-null dark mode flag: with no
                                // stored preference and a dark system theme, resolved is true.
                                MainScreens.MainContent(viewModel.userRepository, null, null, deepLinkUri, onboardCompleted, fuelingStatus, resolved, notes, ActivityStartLambda(activity, 1), callback, composer, 4104, 6)
                                composer.endReplaceableGroup()
                            }
                            else -> {
                                // Statuses other than the four matched above draw nothing here.
                                composer.startReplaceableGroup(-1308780505)
                                composer.endReplaceableGroup()
                            }
                        }
                    }
                } else c.skipToGroupEnd()
            }
            14 -> {
                if ((changed and 0xb) != 2 || !c.skipping) {
                    // Draws the captured vector; null and Color.Unspecified fill the remaining
                    // style arguments.
                    IconImage.Icon(captured as ImageVector, null, null, Color.Unspecified, c, 48, 12)
                } else c.skipToGroupEnd()
            }
            15 -> {
                if ((changed and 0xb) != 2 || !c.skipping) {
                    // The label text comes from a string resource; its colour and its surface
                    // background come from LocalAppColors.
                    val text = ComposeHelpers.stringResource(2131820587, c)
                    val colorsLocal = LocalAppColors
                    val composer = c
                    val color = composer.callComposable(0) { colorsLocal.current }.textPrimary
                    val modifier = Modifier.background(composer.callComposable(0) { colorsLocal.current }.surface, RectangleShape)
                    // Reading the focus state of the captured interaction source makes this
                    // recompose when focus moves: focused picks body16Bold, otherwise body16. Each
                    // branch opens a group under its own key, and the single endReplaceableGroup
                    // after the if closes whichever one opened.
                    val style = if (c.callComposable(6) { (captured as MutableInteractionSource).collectIsFocusedAsState() }.value) {
                        composer.startReplaceableGroup(134201109)
                        composer.callComposable(0) { LocalCustomTypography.current }.body16Bold
                    } else {
                        composer.startReplaceableGroup(134201141)
                        composer.callComposable(0) { LocalCustomTypography.current }.body16
                    }
                    composer.endReplaceableGroup()
                    TextComposable.Text(text, modifier, color, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, false, 0, 0, null, style, c, 0, 0, 65528)
                } else c.skipToGroupEnd()
            }
            16 -> {
                if ((changed and 0xb) != 2 || !c.skipping) {
                    // Ambient and spot shadow both use the theme's shadow colour; the card is then
                    // filled with the surface colour and stretched to full width.
                    val elevation = AppTheme.dimensions(c).shadowElevation
                    val shadowColor = AppTheme.colors(c).shadow
                    val cardModifier = Modifier
                        .shadow(elevation, ambientColor = AppTheme.colors(c).shadow, spotColor = shadowColor)
                        .background(AppTheme.colors(c).surface, RectangleShape)
                        .fillMaxWidth(1.0f)
                    // receipt may be null; then every field read below is null, the product lists
                    // fall back to empty and the total falls back to 0.0.
                    val receiptPlusOrder = captured as ReceiptUiState
                    c.callComposable(0) {
                        Column(cardModifier) {
                            val composer = currentComposer
                            val date = receiptPlusOrder.receipt?.date
                            // The date is formatted only when present, so a receipt without one
                            // gives the header a null formattedDate.
                            val formattedDate = date?.let { StationRow.formatDate(it) }
                            val receipt = receiptPlusOrder.receipt
                            val stationName = receipt?.station?.name
                            val stationAddress = receipt?.station?.address
                            ReceiptStationHeader(stationName, stationAddress, formattedDate)
                            Dividers.HorizontalDivider(Modifier.fillMaxWidth(1.0f), 0.0f, 0L, 0.0f, null, composer, 6, 30)
                            val horizontalPadded = Modifier.padding(horizontal = AppTheme.dimensions(composer).paddingLarge)
                            val bottomPadding = AppTheme.dimensions(composer).paddingLarge
                            // Content is inset by paddingLarge on the sides and bottom and by
                            // paddingMedium on top.
                            val contentModifier = horizontalPadded.padding(top = AppTheme.dimensions(composer).paddingMedium, bottom = bottomPadding)

                            // This column nests inside the outer one, with the same arrangement
                            // and alignment.
                            Column(contentModifier) {
                                ReceiptProductList(receipt?.products ?: emptyList())
                                Spacer(Modifier.height(AppTheme.dimensions(composer).paddingMedium))
                                // Missing amounts count as zero; amounts 120.0, null and 30.5 give
                                // 150.5. The total comes from receipt.totalGrossPrice, not this sum, so the
                                // two can differ.
                                var productSum = 0.0
                                val products = receipt?.products
                                if (products != null) {
                                    for (product in products) {
                                        productSum += product.totalGrossPrice ?: 0.0
                                    }
                                }
                                val total = receipt?.totalGrossPrice ?: 0.0
                                ReceiptSummary.ReceiptTotals(total, productSum, composer, 0)
                                val dimensionsLocal = LocalDimensions
                                Spacer(Modifier.height(dimensionsLocal.current.paddingRegular))
                                // Product details get the same list as ReceiptProductList, or an
                                // empty one.
                                ReceiptDetails.ReceiptProductDetails(receipt?.products ?: emptyList(), composer, 8)
                                Spacer(Modifier.height(dimensionsLocal.current.paddingRegular))
                                // Only the first payment's method is shown; with a null or empty
                                // payment list, null is passed.
                                ReceiptDetails.ReceiptPayment(receipt?.payments?.firstOrNull()?.paymentMethod, receipt?.maskedPan, composer, 64)
                                Spacer(Modifier.height(dimensionsLocal.current.paddingRegular))
                                ReceiptSummary.ReceiptReference(0, composer, receipt?.receiptNumber ?: "")
                                Spacer(Modifier.height(dimensionsLocal.current.paddingRegular))
                                ReceiptDetails.ReceiptStationInfo(receipt?.station, composer, 0)
                            }
                        }
                    }
                } else c.skipToGroupEnd()
            }
            17 -> {
                if ((changed and 0xb) != 2 || !c.skipping) {
                    val fill: Modifier = Modifier.fillMaxSize()
                    val colorsLocal = LocalAppColors
                    val composer = c
                    // background comes before padding, so the colour fills the whole screen and
                    // only the content is inset; the test tag lets UI tests locate this screen.
                    val screenModifier = fill
                        .background(composer.callComposable(0) { colorsLocal.current }.background, RectangleShape)
                        .padding(composer.callComposable(0) { LocalDimensions.current }.paddingRegular)
                        .testTag("MaintenanceScreenTag")
                    val arrangement = Arrangement.Center
                    val alignment = Alignment.CenterHorizontally
                    val appStatus = captured as AppStatus
                    // One column with the status content in it.
                    composer.callComposable(0) {
                        // The status content is centred vertically and horizontally within the
                        // padded full-size area.
                        Column(screenModifier, verticalArrangement = arrangement, horizontalAlignment = alignment) {
                            AppStatusContent(appStatus)
                        }
                    }
                } else c.skipToGroupEnd()
            }
            else -> {
                if ((changed and 0xb) != 2 || !c.skipping) {
                    // For any kind not listed above, captured must be a NavItem; its titleId is
                    // resolved to a string and shown in the default text style.
                    val title: Int = (captured as NavItem).titleId
                    TextComposable.Text(ComposeHelpers.stringResource(title, c), null, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, false, 0, 0, null, null, c, 0, 0, 131070)
                } else c.skipToGroupEnd()
            }
        }
    }

    /**
     * Every kind renders content: the kind picks the body in renderContent.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be the Composer and p2 the change flags as a Number; the result is always Unit
        // because the body only emits UI.
        this.renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
