/*
 * Holds top-level Compose screens and helpers for places, receipts, payment, profile, support,
 * language choice and station details, along with small validation and platform-version
 * compatibility functions. Each Route composable collects its view model's state flow with
 * collectAsState and passes the current value and callbacks to a stateless Screen composable. That
 * Screen builds a Scaffold or Column from smaller composables. Where a view model also exposes a
 * SharedFlow of one-off events, the screen collects it in a LaunchedEffect(Unit) for as long as it
 * stays in composition. Icons and texts are looked up by raw resource ids.
 */
@file:JvmName("ScreensKt")

package app.encoders

import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import common.AppTopBar
import common.formatDecimal
import components.ConfirmDialog
import components.ContactOptionItem
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import designsystem.shimmer
import fuel.allFuelTypes
import handler.SharedHandler
import app.account.action.ProfileAction
import app.onboarding.LoginUiState
import app.onboarding.LoginViewModel
import app.onboarding.model.AuthOutcome
import app.payment2.fillInfoScreenContent
import encoding.HttpEncoder
import java.util.Locale
import analytics.ScreenViewEvent
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.core.widget.EdgeEffectCompat
import app.fueling.ErrorMessageHandler
import app.ui.layout.ComposeHelpers
import app.ui.settings.languageSheetContent
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.paymentcard.PaymentCardAction
import app.paymentcard.PaymentCardResult
import app.payment3.PaymentUiState
import app.payment3.PaymentViewModel
import app.paymentcard.ReceiptAction
import app.payment3.ReceiptUiState
import app.payment3.ReceiptsViewModel
import app.settings.SignOutUiState
import account.SessionViewModel
import app.delegates.LocalEventForwarder
import app.ui.compose.LocalSnackbarController
import se.st1.st1mobility.core.data.model.station.Place
import se.st1.st1mobility.core.data.model.station.StationLocation
import se.st1.st1mobility.core.model.marketing.Ad
import se.st1.st1mobility.feature.payment.data.model.ReceiptProduct
import se.st1.st1mobility.feature.payment.data.model.ReceiptStationAddress
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import widgets.AppDivider
import widgets.SecondaryButton

/**
 * Mutable global reachable from Java as a plain static field; it stays null until some caller
 * assigns it.
 */
@JvmField
var sharedHandler: SharedHandler? = null

/**
 * Zero flag value, for call sites that need no flag bits set.
 */
const val NO_FLAGS = 0

@Composable
private fun PlaceDetails(place: Place) {
    // The weighted inner column takes all height left above the divider, so name and subtitle sit
    // vertically centred in the row.
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1.0f), verticalArrangement = Arrangement.Center) {
            Text(text = place.name, style = LocalCustomTypography.current.body16Bold)
            Text(
                text = stringResource(2131820937),
                color = LocalAppColors.current.textSecondary,
                style = LocalCustomTypography.current.body14
            )
        }
        AppDivider()
    }
}

@Composable
fun PlaceIcon() {
    // Fills the height of the row it is placed in and pads the end, so the circle sits centred
    // beside the details.
    Column(
        Modifier.fillMaxHeight(1.0f).padding(end = LocalDimensions.current.paddingRegular),
        verticalArrangement = Arrangement.Center
    ) {
        Column(
            Modifier.size(LocalDimensions.current.listIconContainerSize)
                .clip(CircleShape)
                .background(LocalAppColors.current.iconBackground, RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(2131165438),
                contentDescription = "Place",
                modifier = Modifier.size(LocalDimensions.current.iconSize)
            )
        }
    }
}

@Composable
fun EmptyStateWithAction(onClick: () -> Unit) {
    // The fixed 375dp height centres the message and button in a stable area, whatever the
    // surrounding list contains.
    Column(
        Modifier.fillMaxWidth(1.0f).height(375.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(2131820588))
        Spacer(Modifier.height(LocalDimensions.current.paddingLarge))
        PrimaryButton(
            compact = false,
            text = stringResource(2131820615),
            onClick = onClick
        )
    }
}

@Composable
fun PlaceItem(place: Place, onPlaceClick: (Place) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Fixed-height tappable row: the leading icon and the details column share the 88dp height.
    Row(
        Modifier.fillMaxWidth(1.0f)
            .height(88.dp)
            .background(LocalAppColors.current.surface, RectangleShape)
            .clickable {
                // Hides the soft keyboard before the callback runs, so it is already gone when the
                // caller reacts to the selection.
                keyboardController?.hide()
                onPlaceClick(place)
            }
            .padding(horizontal = LocalDimensions.current.paddingRegular),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlaceIcon()
        PlaceDetails(place)
    }
}

@Composable
fun CancelConfirmationDialog(visible: Boolean = false, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // Both callbacks are wrapped in lambdas and the body is empty, so only the title and confirm
    // label are shown.
    ConfirmDialog(
        onDismiss = { onCancel() },
        onConfirm = { onConfirm() },
        title = stringResource(2131821300),
        visible = visible,
        confirmTextRes = 2131821299,
        content = {}
    )
}

@Composable
fun SplashVideo(isPlaying: Boolean) {
    val context = LocalContext.current
    // A new VideoView is built on every composition of this function. The video is only attached
    // and started while isPlaying is true.
    val videoView = VideoView(context)
    // Builds an android.resource URI from the app package name and a raw resource id.
    videoView.setVideoURI(Uri.parse("android.resource://" + context.packageName + "/2131755013"))
    // Places the video surface above the window surface, so it draws over the Compose content
    // behind it.
    videoView.setZOrderOnTop(true)
    videoView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    // When isPlaying turns false, the AndroidView leaves composition and the video view is removed
    // with it.
    if (isPlaying) {
        AndroidView(factory = { videoView.apply { start() } })
    }
}

@Composable
private fun ReceiptProductItem(product: ReceiptProduct) {
    Column(Modifier.fillMaxWidth(1.0f)) {
        // First row: product name on the left and the formatted gross total on the right. A null
        // total shows as empty text.
        PriceRow(
            label = product.productName,
            value = product.totalGrossPrice?.let { formatDecimal(it) }
        )
        val quantity = product.quantity?.let { formatDecimal(it) }
        val unit = product.unit?.lowercase()
        val unitPrice = product.unitPrice?.let { formatDecimal(it) }
        // Second row, indented and start-aligned: quantity and lowercased unit joined by a space,
        // skipping nulls. For quantity q and unit "L" it shows "q l", and a unit price p shows as
        // "p kr/l". A null unit drops from the label, and the price suffix falls back to "l".
        PriceRow(
            modifier = Modifier.padding(start = LocalDimensions.current.paddingLarge),
            horizontalArrangement = Arrangement.Start,
            label = listOfNotNull(quantity, unit).joinToString(" "),
            value = unitPrice?.let { "$it kr/${unit ?: "l"}" }
        )
    }
}

/**
 * On API 31 and later the EdgeEffectCompat factory is used with null attributes; older versions
 * construct a plain EdgeEffect.
 */
fun createEdgeEffect(context: Context): EdgeEffect =
    if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.create(context, null) else EdgeEffect(context)

@Composable
fun fabElevation(): FloatingActionButtonElevation {
    // Pressed gets the highest value and hover and focus share a middle one, so the button rises
    // most while touched.
    val defaultElevation = 6.dp
    val pressedElevation = 12.dp
    val hoveredElevation = 8.dp
    val focusedElevation = 8.dp
    return FloatingActionButtonDefaults.elevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation)
}

/**
 * Below API 31 there is no stretch distance to read, so 0 is reported and callers treat the effect
 * as not pulled.
 */
fun getDistanceCompat(effect: EdgeEffect): Float =
    if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(effect) else 0.0f

/** Splits the number into groups of four characters separated by spaces. */
fun String.formatCardNumber(): String {
    // Capacity is the number of groups: 10 characters give 10/4 = 2, plus 1 for the remainder, so
    // 3 groups.
    val length = length
    val groups = ArrayList<String>(length / 4 + if (length % 4 == 0) 0 else 1)
    var index = 0
    // Walks in steps of four. The last slice is cut at length, so "1234567890" yields "1234",
    // "5678", "90" and joins to "1234 5678 90". The >= 0 checks stop the loop if index + 4
    // overflows. An empty string yields "".
    while (index >= 0 && index < length) {
        val end = index + 4
        groups.add(subSequence(index, if (end >= 0 && end <= length) end else length).toString())
        index = end
    }
    return groups.joinToString(" ")
}

fun NavHostController.navigateToStationDetail(stationId: String) {
    // stationId is inserted as a path segment of the route unchanged, with no escaping.
    navigate("station_detail_route/$stationId")
}

fun notEmpty(arg: String, name: String?) {
    // require throws IllegalArgumentException with the named argument in the message when arg is
    // "".
    require(arg.isNotEmpty()) { "Argument '$name' cannot be empty" }
}

fun notEmptyAndContainsNoNulls(container: Collection<*>) {
    // Nulls are checked before emptiness. A null element raises NullPointerException, and an empty
    // collection raises IllegalArgumentException. The messages always name 'requests', whatever
    // collection is passed.
    for (element in container) {
        if (element == null) {
            throw NullPointerException("Container 'requests' cannot contain null values")
        }
    }
    require(!container.isEmpty()) { "Container 'requests' cannot be empty" }
}

fun notNullOrEmpty(arg: String?, name: String?) {
    // Both null and "" fail require with IllegalArgumentException.
    require(!arg.isNullOrEmpty()) { "Argument '$name' cannot be null or empty" }
}

fun onPullDistanceCompat(effect: EdgeEffect, delta: Float) {
    // API 31 and later pull through EdgeEffectCompat.onPullDistance; earlier versions fall back to EdgeEffect.onPull with a
    // displacement of 0.
    if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectCompat.onPullDistance(effect, delta, 0.0f)
        return
    }
    effect.onPull(delta, 0.0f)
}

fun sdkInitialized() {
    // Throws instead of returning a flag, so code after a call to this function runs only once the
    // SDK reports itself initialized.
    if (!FacebookSdk.isInitialized()) {
        throw FacebookSdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
    }
}

@Composable
fun ProfileRoute(
    modifier: Modifier = Modifier,
    viewModel: SessionViewModel = hiltViewModel(),
    onBackNavigation: () -> Unit
) {
    // collectAsState makes the screen recompose on every new sign-out state from the view model.
    val uiState by viewModel.uiState.collectAsState()
    ProfileScreen(
        modifier = modifier,
        uiState = uiState,
        onSignOut = { viewModel.signOut() },
        onBackNavigation = onBackNavigation
    )
}

@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    uiState: SignOutUiState,
    onSignOut: () -> Unit,
    onBackNavigation: () -> Unit
) {
    // ProfileScreen itself holds no state; the sign-out action and back navigation are forwarded
    // unchanged to the top bar and content.
    Scaffold(
        topBar = { ProfileTopBar(onBackNavigation) },
        content = { ProfileContent(modifier, uiState, onSignOut) }
    )
}

@Composable
fun LinkText(modifier: Modifier = Modifier, text: String, url: String? = null) {
    val analytics = LocalEventForwarder.current
    val context = LocalContext.current
    // Read during composition because stringResource is composable; it cannot be called inside the
    // click lambda.
    val fallbackUrl = stringResource(2131821286)
    Row(modifier.fillMaxWidth(1.0f)) {
        // The whole text is one clickable span. The click passes the optional url and the resource
        // fallback to openLink, together with the event forwarder.
        ClickableText(
            text = AnnotatedString(text),
            style = LocalCustomTypography.current.body14.copy(
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center
            ),
            onClick = { openLink(context, fallbackUrl, url, analytics) }
        )
    }
}

@Composable
fun FillInformationRoute(
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
    onEmailSentNavigation: () -> Unit,
    onFillInformationBackClick: () -> Unit
) {
    // The state value is cast to LoginUiState below; any other type from the flow would throw
    // ClassCastException at that cast.
    val uiState by viewModel.uiStateFlow.collectAsState()
    FillInformationScreen(
        modifier = modifier,
        uiState = uiState as LoginUiState,
        onUserEvent = viewModel::onUserEvent,
        onEmailSentNavigation = onEmailSentNavigation,
        onFillInformationBackClick = onFillInformationBackClick,
        validationStatusFlow = viewModel.emailEventFlow
    )
}

@Composable
fun FillInformationScreen(
    modifier: Modifier = Modifier,
    uiState: LoginUiState,
    onUserEvent: (ProfileAction) -> Unit,
    onEmailSentNavigation: () -> Unit,
    onFillInformationBackClick: () -> Unit,
    validationStatusFlow: SharedFlow<*>
) {
    val typography = LocalCustomTypography.current
    val focusManager = LocalFocusManager.current
    val messenger = LocalSnackbarController.current
    val errorMessage = stringResource(2131820594)
    val digitsRegex = Regex("^\\d*$")
    val hapticFeedback = LocalHapticFeedback.current
    // Collects for as long as the screen is composed: SUCCESS navigates on, FAILURE shows the error
    // message.
    LaunchedEffect(Unit) {
        // Collection is tied to the composition: leaving the screen cancels it, and returning
        // starts a fresh collector on the same SharedFlow. Outcomes other than SUCCESS and FAILURE
        // are ignored.
        validationStatusFlow.collect { isValid ->
            if (isValid == AuthOutcome.SUCCESS) onEmailSentNavigation()
            else if (isValid == AuthOutcome.FAILURE) messenger.showMessage(errorMessage)
        }
    }
    // Remembered without a key, so only the phone value present on the first composition seeds the
    // field. The cursor goes to the end: for "0701", the selection is (4, 4).
    val textFieldValue = remember {
        val text = uiState.phone
        val length = text.length
        mutableStateOf(TextFieldValue(text, TextRange(length, length)))
    }
    // Re-runs whenever either name flag changes, but vibrates only while a name is invalid.
    LaunchedEffect(uiState.isFirstnameValid, uiState.isLastnameValid) {
        // A long-press haptic fires each time either flag changes while at least one name is
        // invalid. When both turn valid, nothing is felt.
        if (!uiState.isFirstnameValid || !uiState.isLastnameValid) hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // The content lambda is produced by fillInfoScreenContent from the current inputs. A new
    // HttpEncoder is built on each recomposition of this screen.
    Scaffold(
        topBar = { FillInformationTopBar(onFillInformationBackClick) },
        content = fillInfoScreenContent(
            modifier,
            onUserEvent,
            typography,
            uiState,
            focusManager,
            textFieldValue,
            HttpEncoder()
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageBottomSheet(
    items: List<Locale>,
    locale: Locale? = null,
    setVisible: () -> Unit,
    onValueChange: (Locale) -> Unit
) {
    val analytics = LocalEventForwarder.current
    // The local selection starts from locale and is remembered without a key. A later change to
    // locale does not reset it, while user picks update it immediately.
    val (selectedLocale, onSelectedLocaleChange) = remember { mutableStateOf(locale) }
    val typography = LocalCustomTypography.current
    val padding = LocalDimensions.current.paddingRegular
    // A screen view event is forwarded once each time the sheet enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { analytics.forward(ScreenViewEvent("LanguageBottomSheet", null)) }
    ModalBottomSheet(
        onDismissRequest = { setVisible() },
        containerColor = LocalAppColors.current.surface
    ) {
        // languageSheetContent returns a column-scoped lambda, invoked here with the sheet's
        // scope. Only non-null picks reach onValueChange.
        languageSheetContent(padding.value, typography, items, selectedLocale, onSelectedLocaleChange) { it?.let(onValueChange) }.invoke(this)
    }
}

@Composable
fun InfoHeader() {
    // Vertical padding only; horizontal spacing comes from the caller.
    Column(Modifier.padding(vertical = LocalDimensions.current.paddingRegular)) {
        Text(
            text = stringResource(2131820880),
            fontWeight = FontWeight.Black,
            style = LocalCustomTypography.current.h5
        )
        Spacer(Modifier.height(LocalDimensions.current.paddingRegular))
        Text(
            text = stringResource(2131820879),
            fontWeight = FontWeight.Medium,
            style = LocalCustomTypography.current.body16
        )
    }
}

@Composable
fun LoadingSkeleton(count: Int = 8) {
    // All bar heights and corner radii come from paddingSmall, and the gaps between rows from
    // paddingRegular.
    val small = LocalDimensions.current.paddingSmall
    val medium = LocalDimensions.current.paddingRegular
    Spacer(Modifier.size(medium))
    // Each of count placeholder rows has a 240dp bar and a 64dp bar pushed to the far end by a
    // weighted spacer, then an 80dp bar below.
    repeat(count) {
        Column(Modifier.padding(horizontal = medium)) {
            Spacer(Modifier.size(small))
            Row {
                Box(
                    Modifier.clip(RoundedCornerShape(small)).width(240.dp).height(small)
                        .shimmer(RectangleShape)
                )
                Spacer(Modifier.weight(1.0f))
                Box(
                    Modifier.clip(RoundedCornerShape(small)).width(64.dp).height(small)
                        .shimmer(RectangleShape)
                )
            }
            Spacer(Modifier.height(small))
            Box(
                Modifier.clip(RoundedCornerShape(small)).width(80.dp).height(small)
                    .shimmer(RectangleShape)
            )
            Spacer(Modifier.size(medium))
        }
    }
}

@Composable
fun LoadingList() {
    LazyColumn(
        modifier = Modifier.padding(vertical = LocalDimensions.current.paddingRegular),
        contentPadding = PaddingValues(vertical = LocalDimensions.current.paddingRegular)
    ) {
        // One lazy item holds the whole skeleton, so all eight rows compose together rather than
        // lazily.
        item { LoadingSkeleton() }
    }
}

@Composable
fun AdCard(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    page: Int,
    ad: Ad,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // True for a null, empty or whitespace-only url. AdContent receives it along with the pager
    // state and page index.
    val hasNoLink = ad.url.isNullOrBlank()
    Card(
        modifier = modifier.padding(horizontal = LocalDimensions.current.paddingRegular),
        border = BorderStroke(1.dp, LocalAppColors.current.border)
    ) {
        AdContent(ad, onClick, context, pagerState, page, hasNoLink)
    }
}

@Composable
fun PaymentCard(uiState: PaymentUiState) {
    // RoundedCornerShape with an Int takes a percentage, so the corners are 8 percent of the
    // card's smaller side. The test tag lets UI tests find the card.
    Card(
        modifier = Modifier.height(206.dp).fillMaxWidth(1.0f).testTag("PaymentCardTag"),
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, LocalAppColors.current.border)
    ) {
        PaymentCardContent(uiState)
    }
}

@Composable
fun PaymentRoute(
    modifier: Modifier = Modifier,
    viewModel: PaymentViewModel = hiltViewModel(),
    onBackNavigation: () -> Unit,
    onCardNameNavigation: () -> Unit
) {
    // Also forwards viewModel.uiEvents, so one-off results reach the screen apart from the state
    // flow.
    val uiState by viewModel.uiStateFlow.collectAsState()
    PaymentScreen(
        modifier = modifier,
        uiState = uiState,
        onBackNavigation = onBackNavigation,
        onCardNameNavigation = onCardNameNavigation,
        onPaymentEvent = viewModel::onEvent,
        onPaymentUiEvent = viewModel.uiEvents
    )
}

@Composable
fun PaymentScreen(
    modifier: Modifier = Modifier,
    uiState: PaymentUiState,
    onBackNavigation: () -> Unit,
    onCardNameNavigation: () -> Unit,
    onPaymentEvent: (PaymentCardAction) -> Unit,
    onPaymentUiEvent: SharedFlow<PaymentCardResult>
) {
    val context = LocalContext.current
    val messenger = LocalSnackbarController.current
    LaunchedEffect(Unit) {
        // A new ErrorMessageHandler is built per event, with the snackbar controller, context and
        // back navigation, and handles that single result.
        onPaymentUiEvent.collect { event ->
            ErrorMessageHandler(messenger, context, onBackNavigation, 1).handleResult(event)
        }
    }
    Scaffold(
        topBar = { PaymentTopBar(uiState, onBackNavigation) },
        content = { PaymentContent(uiState, onPaymentEvent, modifier, onCardNameNavigation) }
    )
}

@Composable
fun RemoveConfirmationDialog(
    visible: Boolean = false,
    name: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // The same string resource serves as the title, with "?" appended, and as the confirm button
    // label. The item name appears as the body.
    val title = stringResource(2131820896) + "?"
    ConfirmDialog(
        onDismiss = { onCancel() },
        onConfirm = { onConfirm() },
        title = title,
        visible = visible,
        confirmTextRes = 2131820896,
        content = { Text(text = name) }
    )
}

@Composable
fun SupportRoute(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    // No view model or state is involved; the route only delegates.
    SupportScreen(modifier, onBackClick)
}

@Composable
fun SupportScreen(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    val typography = LocalCustomTypography.current
    val context = LocalContext.current
    // The address, number and link are read once here so the click lambdas can use them;
    // stringResource cannot run inside them.
    val emailAddress = stringResource(2131820693)
    val phoneNumber = stringResource(2131820686)
    val faqUrl = stringResource(2131821027)
    Column(modifier.fillMaxSize()) {
        AppTopBar(title = stringResource(2131820877), onBackClick = { onBackClick() })
        Column(Modifier.padding(horizontal = LocalDimensions.current.paddingRegular)) {
            Text(text = stringResource(2131820690), style = typography.h5)
            Text(
                text = stringResource(2131820692),
                modifier = Modifier.padding(top = LocalDimensions.current.paddingRegular),
                style = typography.body16Bold
            )
            Text(
                text = stringResource(2131820691),
                modifier = Modifier.padding(
                    top = LocalDimensions.current.paddingMedium,
                    bottom = LocalDimensions.current.paddingRegular
                ),
                color = LocalAppColors.current.textSecondary,
                style = typography.body14
            )
            // The subtitle shows the same string resource that the click dials.
            ContactOptionItem(
                icon = 2131165436,
                title = stringResource(2131820687),
                subtitle = stringResource(2131820686),
                onClick = { dialPhoneNumber(context, phoneNumber) },
                testTag = "support_call"
            )
            // The subtitle shows the same string resource used as the email recipient.
            ContactOptionItem(
                icon = 2131165401,
                title = stringResource(2131820694),
                subtitle = stringResource(2131820693),
                onClick = { sendEmail(context, emailAddress) },
                testTag = "support_email"
            )
            // The only option with a trailing icon. It opens the link through
            // ComposeHelpers.openUrl.
            ContactOptionItem(
                icon = 2131165441,
                title = stringResource(2131820689),
                subtitle = stringResource(2131820688),
                onClick = { ComposeHelpers.openUrl(context, faqUrl) },
                trailingIcon = 2131165434,
                testTag = "support_faq"
            )
        }
    }
}

@Composable
fun ReceiptStationHeader(stationName: String?, address: ReceiptStationAddress?, date: String?) {
    Column(
        Modifier.fillMaxWidth(1.0f).padding(vertical = AppTheme.dimensions.paddingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shell stations get their own logo
        val logo = if (stationName != null) {
            // The match is a case-insensitive substring test on the name. A null name always gets
            // the default logo.
            if (stationName.lowercase().contains("shell")) 2131165380 else 2131165381
        } else {
            2131165381
        }
        Icon(
            painter = painterResource(logo),
            contentDescription = "",
            modifier = Modifier.size(AppTheme.dimensions.iconSize * 2),
            tint = AppTheme.colors.iconTint
        )
        Spacer(Modifier.height(AppTheme.dimensions.paddingSmall))
        // Each line is shown only when its value is non-null, so missing parts leave no empty Text
        // behind.
        if (stationName != null) {
            Text(text = stationName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body16Bold)
        }
        // Parts of the address are concatenated in one centred row: street "Main 1" with postal
        // code "12345" and no city renders as "Main 1, 12345".
        Row(Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.Center) {
            val streetAddress = address?.street
            if (streetAddress != null) {
                Text(text = streetAddress, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body14)
            }
            val zipCode = address?.postalCode
            if (zipCode != null) {
                Text(text = ", $zipCode", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body14)
            }
            val city = address?.postalCodeCity
            if (city != null) {
                Text(text = ", $city", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body14)
            }
        }
        if (date != null) {
            Text(text = date, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body14)
        }
    }
}

@Composable
fun ReceiptRoute(
    modifier: Modifier = Modifier,
    viewModel: ReceiptsViewModel = hiltViewModel(),
    onBackNavigation: () -> Unit,
    onReceiptDetailNavigation: () -> Unit
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    ReceiptScreen(
        modifier = modifier,
        uiState = uiState,
        onReceiptEvent = viewModel::onEvent,
        onBackNavigation = onBackNavigation,
        onReceiptDetailNavigation = onReceiptDetailNavigation
    )
}

@Composable
fun ReceiptScreen(
    modifier: Modifier = Modifier,
    uiState: ReceiptUiState,
    onReceiptEvent: (ReceiptAction) -> Unit,
    onBackNavigation: () -> Unit,
    onReceiptDetailNavigation: () -> Unit
) {
    // The pageCount lambda reads uiState.tabs.size each time the pager asks, so the page count
    // follows the current tab list.
    val pagerState = rememberPagerState(pageCount = { uiState.tabs.size })
    // Keyed on the pager state, so observeReceiptPage starts once per pager instance and keeps
    // running while the screen stays composed.
    LaunchedEffect(pagerState) {
        observeReceiptPage(pagerState, onReceiptEvent)
    }
    Scaffold(
        topBar = { ReceiptTopBar(onBackNavigation) },
        content = {
            ReceiptContent(modifier, uiState, pagerState, onReceiptEvent, onReceiptDetailNavigation)
        }
    )
}

@Composable
fun ReceiptTabRow(selectedIndex: Int = 0, tabs: List<String>, state: PagerState) {
    // Tab clicks need a coroutine because animateScrollToPage suspends; this scope is cancelled
    // when the row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The highlighted tab and indicator follow selectedIndex from the caller, not the pager
    // directly. Clicking a tab only scrolls the pager, and the highlight moves once the caller
    // passes the new index. The indicator indexes tabPositions with selectedIndex, so the index
    // must be within the tabs list.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.height(48.dp).fillMaxWidth(1.0f),
        containerColor = LocalAppColors.current.surface,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) }
            )
        },
        divider = {},
        tabs = {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { coroutineScope.launch { state.animateScrollToPage(index) } },
                    text = { Text(text = title) }
                )
            }
        }
    )
}

@Composable
fun ReceiptProductList(products: List<ReceiptProduct>) {
    LazyColumn {
        // Each product becomes one two-row entry, composed lazily as it scrolls into view.
        items(products) { product -> ReceiptProductItem(product) }
    }
}

@Composable
private fun PriceRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    label: String? = "",
    value: String? = ""
) {
    // With the default SpaceBetween the value is pushed to the far end. Callers passing Start get
    // the label, a small gap, then the value. Null label or value render as empty text.
    Row(modifier.fillMaxWidth(1.0f), horizontalArrangement = horizontalArrangement) {
        Text(
            text = label ?: "",
            color = LocalAppColors.current.textPrimary,
            style = LocalCustomTypography.current.body14
        )
        Spacer(Modifier.width(LocalDimensions.current.paddingExtraSmall))
        Text(
            text = value ?: "",
            color = LocalAppColors.current.textPrimary,
            style = LocalCustomTypography.current.body14
        )
    }
}

@Composable
fun ActionListItem(onClick: () -> Unit) {
    // Only the row is clickable and it has no fillMaxWidth, so the tap area spans the content's
    // width.
    Row(
        Modifier.height(80.dp).clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Circular accent badge twice the standard icon size, with the icon centred inside.
        Box(
            Modifier.size(LocalDimensions.current.iconSize * 2)
                .clip(CircleShape)
                .background(LocalAppColors.current.accent, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(painter = painterResource(2131165435), contentDescription = "")
        }
        Column(Modifier.fillMaxHeight(1.0f).padding(horizontal = LocalDimensions.current.paddingRegular)) {
            // The weighted inner column takes the space left beside the trailing icon, keeping
            // that icon at the end.
            Row(Modifier.weight(1.0f), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1.0f)) {
                    Text(
                        text = stringResource(2131820864),
                        fontWeight = FontWeight.ExtraBold,
                        style = LocalCustomTypography.current.body16Bold
                    )
                    Text(
                        text = stringResource(2131820863),
                        color = LocalAppColors.current.textSecondary,
                        fontWeight = FontWeight.Medium,
                        style = LocalCustomTypography.current.body14
                    )
                }
                Icon(
                    painter = painterResource(2131165389),
                    contentDescription = stringResource(2131820858)
                )
            }
        }
    }
}

@Composable
fun StationActions(
    showRefuel: Boolean,
    highlightRefuel: Boolean,
    location: StationLocation?,
    name: String?,
    isLoading: Boolean,
    onRefuelClick: () -> Unit
) {
    val padding = LocalDimensions.current.paddingRegular
    val context = LocalContext.current
    // Navigation needs both a location and a name; without either, the navigation button and its
    // spacer are left out.
    val hasNavigation = location != null && name != null
    // Built even when name is null, but it is only shown when hasNavigation is true, that is when
    // name is non-null.
    val navigationText = "$name \u2022 ${stringResource(2131820929)}"
    // zIndex 101 draws this bar above siblings with lower z-index in the same parent;
    // navigationBarsPadding keeps it clear of the system navigation bar.
    Column(
        Modifier.navigationBarsPadding()
            .background(LocalAppColors.current.surface, RectangleShape)
            .zIndex(101.0f)
    ) {
        AppDivider()
        Column(Modifier.padding(padding)) {
            if (showRefuel) {
                PrimaryButton(
                    text = stringResource(2131820614),
                    isLoading = isLoading,
                    highlighted = highlightRefuel,
                    iconRes = 2131165398,
                    iconSize = 20.dp,
                    onClick = { onRefuelClick() }
                )
                // The spacer is added only when both buttons are shown.
                if (hasNavigation) {
                    Spacer(Modifier.size(padding))
                }
            }
            if (hasNavigation) {
                // Highlighting is inverted relative to the refuel button, so when both are shown
                // exactly one of them is emphasised.
                SecondaryButton(
                    fillMaxWidth = false,
                    highlighted = !highlightRefuel,
                    text = navigationText,
                    trailingIcon = 2131165397,
                    onClick = { openNavigation(context, location) }
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StationFuels(fuels: Set<String>) {
    val typography = LocalCustomTypography.current
    Text(
        text = stringResource(2131820930),
        modifier = Modifier.padding(top = LocalDimensions.current.paddingRegular),
        style = typography.body16Bold
    )
    // At most two fuels per row. Each text takes weight 1 with fill, so two items split the width
    // and a lone item fills its row.
    FlowRow(
        modifier = Modifier.padding(vertical = LocalDimensions.current.paddingSmall),
        maxItemsInEachRow = 2
    ) {
        // The set is walked by index with elementAt, so the order is the set's iteration order.
        // Ids with no match in allFuelTypes are skipped without a placeholder.
        for (index in 0 until fuels.size) {
            val fuel = fuels.elementAt(index)
            val fuelType = allFuelTypes.firstOrNull { it.id == fuel }
            if (fuelType != null) {
                Text(
                    text = stringResource(fuelType.nameRes),
                    modifier = Modifier.padding(vertical = LocalDimensions.current.paddingSmall).weight(1.0f, true)
                )
            }
        }
    }
}

@Composable
fun StationFilterActions(
    count: Int = 0,
    onStationShowClick: () -> Unit,
    onStationFilterReset: (Boolean) -> Unit
) {
    Column(
        Modifier.fillMaxWidth(1.0f)
            .background(LocalAppColors.current.surface, RectangleShape)
            .shadow(
                elevation = 1.dp,
                ambientColor = LocalAppColors.current.divider,
                spotColor = LocalAppColors.current.divider
            )
            .padding(vertical = LocalDimensions.current.paddingRegular)
    ) {
        // The label appends the result count in parentheses: a count of 12 gives "<label> (12)".
        PrimaryButton(
            fillMaxWidth = true,
            text = stringResource(2131820732) + " (" + count + ")",
            onClick = { onStationShowClick() },
            testTag = "filter_apply"
        )
        Spacer(Modifier.height(LocalDimensions.current.paddingRegular))
        // The reset callback always receives true from this button.
        SecondaryButton(
            fillMaxWidth = true,
            text = stringResource(2131820730),
            leadingIcon = 2131165447,
            onClick = { onStationFilterReset(true) },
            testTag = "filter_reset"
        )
    }
}
