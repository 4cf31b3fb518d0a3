package app.home

import account.actions.NotificationItem
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.datastore.RegistrationStatus
import app.encoders.LanguageBottomSheet
import app.home.event.FetchNearestStation
import app.home.event.HomeEvent
import app.home.event.MarketingItemSelected
import app.home.event.NotificationPermissionResult
import app.home.event.SearchTermChanged
import analytics.TermsConditionsAcceptTutorialEvent
import app.delegates.LocalEventForwarder
import filters.ExclusiveFilterOption
import filters.FilterOption
import app.offers.OfferViewModel
import app.offers.OffersUiState
import app.account.action.LoginAction
import app.account.action.ProfileAction
import app.onboarding.AnimatedBackground
import app.onboarding.ShowTopBar
import app.onboarding.SignupContent
import app.onboarding.LinkItem
import app.onboarding.LoginUiState
import app.onboarding.LoginViewModel
import app.onboarding.MessageText
import app.onboarding.TermsCheckbox
import app.payment.ui.PaymentCardBody
import app.payment.ui.PaymentCardTopBar
import app.payment.ui.checkEvent
import app.paymentcard.LoadPaymentCards
import app.paymentcard.PaymentCardAction
import app.paymentcard.PaymentCardAddCompleted
import app.paymentcard.PaymentCardResult
import app.payment3.PaymentUiState
import app.payment3.PaymentViewModel
import app.refuel.ActionDispatcher
import app.screens.ContentItem
import app.settings.InboxViewModel
import app.settings.SettingsEvent
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.ui.composables.mapServicesToIcons
import app.ui.composables.modifyIf
import app.ui.compose.LoadingPlaceholder
import app.ui.components.PrimaryButton
import app.station.brand.StationBrandLogo
import app.ui.layout.TitleText as LayoutTitleText
import app.ui.layout.ToggleSwitch
import app.ui.layout.callComposable
import app.ui.settings.PaddingModifierLambda
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import app.ui4.AllergenList
import app.ui4.StationRow
import app.ui.compose.LocalSnackbarController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import eu.quamera.pia.card.CardProcessActivityResultContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import se.st1.st1mobility.core.model.marketing.Offer
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import ui.sheet.SheetDragEndJob
import ui.sheet.SheetExpandJob
import ui.sheet.SheetPeekJob
import ui.sheet.SheetPosition
import ui.sheet.SheetSnapJob
import ui.sheet.SheetState
import dragging.SheetAnchorJob
import ui.sheet.SheetDirection

abstract class MessageScreens {

    companion object {

        @JvmField
        var cachedClass: Class<*>? = null

        /**
         * Cache for the handle vector that removeButton builds on its first call. Because it lives
         * in the companion, every later call reuses the same instance, across all compositions.
         */
        private var removeIcon: ImageVector? = null

        /**
         * Onboarding page: a yellow header running AnimatedBackground, and below it the terms
         * checkbox and start button, which gate onSignupNavigation. The terms, error, loading and
         * animation flags are remembered locally, so they reset when the screen leaves
         * composition.
         */
        @Composable
        @JvmStatic
        fun OnboardScreen(
            modifier: Modifier = Modifier,
            onSignupNavigation: () -> Unit,
        ) {
            val EventForwarder = LocalEventForwarder.current
            val context = LocalContext.current
            val termsLink = stringResource(2131821305)
            val isAnimating = remember { mutableStateOf(true) }
            val haptic = LocalHapticFeedback.current
            // The terms link is the only entry; its click opens the termsLink text as a URI in
            // whatever app handles ACTION_VIEW for it.
            val links = listOf(
                LinkItem(stringResource(2131820634)) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsLink)))
                }
            )
            val termsAccepted = remember { mutableStateOf(false) }
            val showTermsError = remember { mutableStateOf(false) }
            val isLoading = remember { mutableStateOf(false) }

            // The column fills the space inside the system bars; the header takes 71.7 % of that
            // height, and the checkbox and button share the rest.
            Column(
                modifier = modifier
                    .systemBarsPadding()
                    .fillMaxSize()
                    .testTag("OnboardScreenTag")
            ) {
                // Animated header area
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(color = Color(0xFFF6C227))
                        .fillMaxHeight(fraction = 0.717f),
                    contentAlignment = Alignment.Center
                ) {
                    // Keeps animating until start is pressed with the terms accepted, which sets
                    // isAnimating to false.
                    AnimatedBackground(isAnimating.value)
                }

                // At least 320 dp wide. Because wrapContentWidth is unbounded, the column may grow
                // wider than a narrower parent, staying centred and overflowing on both sides.
                Column(
                    modifier = Modifier
                        .widthIn(min = 320.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true),
                    verticalArrangement = Arrangement.Center,
                ) {
                    TermsCheckbox(
                        termsAccepted.value,
                        { checked: Boolean ->
                            termsAccepted.value = checked
                            // Any change to the box clears a shown error. Only ticking, not
                            // unticking, forwards the acceptance analytics event, so ticking,
                            // unticking and ticking again forwards it twice.
                            showTermsError.value = false
                            if (checked) EventForwarder.forward(TermsConditionsAcceptTutorialEvent.INSTANCE)
                        },
                        stringResource(2131820635),
                        links,
                        showTermsError.value,
                        stringResource(2131820631)
                    )

                    // Start button
                    Box(
                        modifier = Modifier.padding(LocalDimensions.current.paddingRegular),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Pressing start without the terms ticked only raises the error under the
                        // checkbox. With them ticked, it gives long-press haptic feedback, shows
                        // the button's loading state, freezes the header animation and then calls
                        // onSignupNavigation. isLoading is only ever set to true in this function.
                        PrimaryButton(
                            modifier = Modifier.testTag("OnboardButton"),
                            isLoading = isLoading.value,
                            text = stringResource(2131820632),
                            onClick = {
                                if (termsAccepted.value) {
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    isLoading.value = true
                                    isAnimating.value = false
                                    onSignupNavigation()
                                } else {
                                    showTermsError.value = true
                                }
                            },
                            testTag = "intro_view_start_button",
                        )
                    }
                }
            }
        }

        /**
         * Top spacer of paddingRegular, then one highlighted MessageText from a string resource;
         * it takes no input, so its content is fixed.
         */
        @Composable
        @JvmStatic
        fun PaymentCardExpiredScreen() {
            Column(
                modifier = Modifier.testTag("PaymentCardExpiredTag"),
            ) {
                Spacer(modifier = Modifier.height(LocalDimensions.current.paddingRegular))
                MessageText(text = stringResource(2131820856), highlighted = true)
            }
        }

        /**
         * Route for the payment card list: collects uiStateFlow into uiState and passes the view
         * model's onEvent and its uiEvents SharedFlow to PaymentCardContent, which does the rest.
         */
        @Composable
        @JvmStatic
        fun PaymentCardScreen(
            modifier: Modifier = Modifier,
            viewModel: PaymentViewModel = hiltViewModel(),
            onBackNavigation: () -> Unit,
            onPaymentCardDetailNavigation: (PaymentCard) -> Unit,
            onPaymentCardAddedNavigation: () -> Unit,
            enabled: Boolean = false,
        ) {
            val uiState by viewModel.uiStateFlow.collectAsState()
            val e = viewModel.uiEvents
            PaymentCardContent(
                modifier = modifier,
                uiState = uiState,
                onBackNavigation = onBackNavigation,
                onPaymentCardDetailNavigation = onPaymentCardDetailNavigation,
                onPaymentCardAddedNavigation = onPaymentCardAddedNavigation,
                onPaymentEvent = viewModel::onEvent,
                onPaymentUiEvent = e,
                enabled = enabled,
            )
        }

        /**
         * Stateless payment card list. It loads cards once on entry and turns the view model's
         * one-off results into navigation or snackbars. It opens a dialog whenever uiState carries
         * a paymentUIEvent, and hands both the card-adding launcher and the dialog flag to
         * PaymentCardBody.
         */
        @Composable
        @JvmStatic
        fun PaymentCardContent(
            modifier: Modifier = Modifier,
            uiState: PaymentUiState,
            onBackNavigation: () -> Unit,
            onPaymentCardDetailNavigation: (PaymentCard) -> Unit,
            onPaymentCardAddedNavigation: () -> Unit,
            onPaymentEvent: (PaymentCardAction) -> Unit,
            onPaymentUiEvent: SharedFlow<PaymentCardResult>,
            enabled: Boolean = false,
        ) {
            val EventForwarder = LocalViewModelStoreOwner.current
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val snackbarController = LocalSnackbarController.current
            val showDialog = remember { mutableStateOf(false) }

            // add card
            val fetch = rememberLauncherForActivityResult(
                contract = CardProcessActivityResultContract()
            ) { result ->
                checkEvent(
                    snackbarController = snackbarController,
                    context = context,
                    onPaymentEvent = onPaymentEvent,
                    fetchBean = result
                )
            }

            // Keyed on a constant, so LoadPaymentCards is sent once each time this content enters
            // composition, not on every recomposition.
            LaunchedEffect(true) {
                onPaymentEvent(LoadPaymentCards.INSTANCE)
            }

            // Reacts to one-off events emitted by the view model
            LaunchedEffect(Unit) {
                // Collection lasts as long as this content stays composed. PaymentCardAddCompleted
                // leads straight to onPaymentCardAddedNavigation. Any other result is shown as a
                // snackbar from the remembered scope, in a coroutine of its own, so the collector
                // moves on to the next event without waiting for show to return.
                onPaymentUiEvent.collect { event ->
                    if (event is PaymentCardAddCompleted) {
                        onPaymentCardAddedNavigation()
                    } else {
                        scope.launch { snackbarController.show(context, event) }
                    }
                }
            }

            // Keyed on paymentUIEvent, so the dialog opens when the event changes to a non-null
            // value; a null event or the same event again leaves showDialog as it is. This effect
            // only ever sets the flag to true.
            LaunchedEffect(uiState.paymentUIEvent) {
                if (uiState.paymentUIEvent != null) {
                    showDialog.value = true
                }
            }

            // The top bar gets the back and event callbacks. The body gets the scaffold's inner
            // padding added to the caller's modifier, so its content starts below the bar.
            Scaffold(
                topBar = {
                    PaymentCardTopBar(
                        onBackNavigation = onBackNavigation,
                        onPaymentEvent = onPaymentEvent
                    )
                },
            ) { innerPadding ->
                PaymentCardBody(
                    modifier.padding(innerPadding),
                    uiState,
                    onPaymentEvent,
                    enabled,
                    onPaymentCardDetailNavigation,
                    fetch,
                    showDialog
                )
            }
        }

        @Composable
        @JvmStatic
        fun LoadingPlaceholders(
            modifier: Modifier = Modifier,
            count: Int = 4,
        ) {
            // Emits count LoadingPlaceholder items one after another into the caller's layout,
            // each with the same modifier; a count of zero or less emits nothing.
            repeat(count) {
                LoadingPlaceholder(modifier)
            }
        }

        /**
         * Full-size column that centres one h5 text from a string resource both horizontally and
         * vertically.
         */
        @Composable
        fun SettingsBanner() {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(2131820887),
                    style = LocalCustomTypography.current.h5
                )
            }
        }

        /**
         * One 48 dp tall tab showing data.month. enabled is passed as the tab's selected flag, so
         * it marks selection rather than turning clicks off.
         */
        @Composable
        fun ReceiptItem(data: ReceiptMetaData, onClick: () -> Unit, enabled: Boolean = false) {
            Tab(
                selected = enabled,
                onClick = { onClick() },
                modifier = Modifier.height(48.dp).padding(horizontal = LocalDimensions.current.paddingSmall),
                content = {
                    Text(text = data.month)
                }
            )
        }

        /**
         * Column holding AllergenList, then RepeatItems called with 5 and the same vertical
         * padding as the column.
         */
        @Composable
        fun SettingsSection() {
            Column(modifier = Modifier.padding(vertical = LocalDimensions.current.paddingRegular)) {
                AllergenList()
                RepeatItems(Modifier.padding(vertical = LocalDimensions.current.paddingRegular), 5)
            }
        }

        /**
         * Route for settings: collects the view model's uiState and passes it, cast to
         * SettingsUiState, together with the view model's onEvent to SettingsContent. The cast
         * throws ClassCastException if the flow holds another type.
         */
        @Composable
        fun SettingsRoute(
            modifier: Modifier = Modifier,
            onBackClick: () -> Unit,
            scope: SettingsViewModel = hiltViewModel(),
        ) {
            val uiState by scope.uiState.collectAsState()
            SettingsContent(modifier, onBackClick, uiState as SettingsUiState, scope::onEvent)
        }

        /**
         * Stateless settings content. Emits [SettingsEvent]s for language, theme and notifications
         * and renders the values held in [uiState].
         */
        @OptIn(ExperimentalPermissionsApi::class)
        @Composable
        fun SettingsContent(
            modifier: Modifier = Modifier,
            onBackClick: () -> Unit,
            uiState: SettingsUiState,
            onSettingsEvent: (SettingsEvent) -> Unit,
        ) {
            val context = LocalContext.current

            val lifecycleOwner = LocalLifecycleOwner.current

            // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU). The status event and the
            // toggle below both treat older devices as granted.
            val postNotificationPermission = rememberPermissionState(
                permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.POST_NOTIFICATIONS else ""
            )

            // Mirrors whether the system lets this app post notifications. It is updated only by
            // the resume check below, so after the user comes back from system settings the switch
            // shows the new value.
            var notificationsChecked by remember { mutableStateOf(false) }
            var languageDropdownExpanded by remember { mutableStateOf(false) }

            // Re-reads the system notification setting whenever the screen is resumed.
            LaunchedEffect(lifecycleOwner) {
                // repeatOnLifecycle runs the block on each move to RESUMED and cancels it when the
                // lifecycle drops below that, so this one launch covers every return to the
                // screen.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    notificationsChecked = enabled
                    onSettingsEvent(SettingsEvent.OnNotificationStatusNativeChanged(enabled))
                }
            }

            // The sheet stays composed while the flag is set. Dismissing it clears the flag;
            // choosing a locale first sends OnSelectLocale with the context and then clears the
            // flag.
            if (languageDropdownExpanded) {
                // supportedLocales is cast to List<Locale> without checking element types, so a
                // wrong element type would only fail when an element is read.
                @Suppress("UNCHECKED_CAST")
                LanguageBottomSheet(
                    uiState.supportedLocales as List<java.util.Locale>,
                    uiState.selectedLocale,
                    { languageDropdownExpanded = false },
                    { locale ->
                        onSettingsEvent(SettingsEvent.OnSelectLocale(context, locale))
                        languageDropdownExpanded = false
                    }
                )
            }

            // Restarts whenever the permission status changes. The first event reports true when
            // the permission is granted or the device is older than API 33.
            LaunchedEffect(postNotificationPermission.status) {
                // Snapshot the mutable status so the check runs against a stable value.
                val status = postNotificationPermission.status
                onSettingsEvent(
                    SettingsEvent.OnNotificationStatusChanged(
                        status.isGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    )
                )

                // A denied status that also asks for a rationale additionally reports the native
                // notification setting as off.
                if (!status.isGranted && status.shouldShowRationale) {
                    onSettingsEvent(SettingsEvent.OnNotificationStatusNativeChanged(false))
                }
            }

            // Called on every composition. showThemeDialog returns at once unless
            // uiState.showThemeDialog is true, so the view model opens and closes the sheet
            // through that flag.
            showThemeDialog(
                uiState.showThemeDialog,
                { onSettingsEvent(SettingsEvent.OnDismissThemeDialog) },
                uiState.selectedCustomAppTheme,
                { theme -> onSettingsEvent(SettingsEvent.OnSelectTheme(theme)) },
                { onSettingsEvent(SettingsEvent.OnConfirmTheme) },
            )

            Column(modifier = modifier.fillMaxSize()) {
                LayoutTitleText(
                    title = stringResource(R.string.title_settings),
                    onBackClick = { onBackClick() }
                )

                Column(modifier = Modifier.padding(LocalDimensions.current.paddingRegular)) {

                    // Notifications toggle, only for registered users.
                    if (uiState.userAccountType == RegistrationStatus.REGISTERED) {
                        // The switch callback ignores the new value. With the permission, or below
                        // API 33, it opens the system notification settings for this package;
                        // otherwise it requests the permission. notificationsChecked is not
                        // flipped here; it follows the system value at the next resume check.
                        ToggleSwitch(
                            stringResource(R.string.change_notifications),
                            notificationsChecked,
                            R.drawable.ic_bell_filled,
                            false,
                            { _: Boolean ->
                                if (postNotificationPermission.status.isGranted ||
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                                ) {
                                    context.startActivity(
                                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                    )
                                } else {
                                    postNotificationPermission.launchPermissionRequest()
                                }
                            },
                        )
                    }

                    // Language row: shows the selected locale's display language and only opens
                    // the bottom sheet above.
                    StationRow(
                        icon = 2131165417,
                        description = stringResource(R.string.select_language),
                        currentValue = uiState.selectedLocale.displayLanguage,
                        onClick = { languageDropdownExpanded = true },
                        tag = "settings_language",
                    )

                    // The when covers the three CustomAppTheme values without an else branch, so a
                    // new enum value will not compile until it gets a label here.
                    StationRow(
                        icon = 2131165457,
                        description = stringResource(R.string.select_theme),
                        currentValue = when (uiState.currentCustomAppTheme) {
                            CustomAppTheme.DARK -> stringResource(R.string.dark_desc)
                            CustomAppTheme.LIGHT -> stringResource(R.string.light_desc)
                            CustomAppTheme.PHONESETTING -> stringResource(R.string.phone_desc)
                        },
                        onClick = { onSettingsEvent(SettingsEvent.OnShowThemeDialog) }
                    )

                    // Shows uiState.appVersion as its value, with an empty click handler and no
                    // trailing content.
                    StationRow(
                        icon = 2131165467,
                        description = stringResource(R.string.theme_palette),
                        currentValue = uiState.appVersion,
                        onClick = {},
                        trailingContent = null,
                    )
                }
            }
        }

        /**
         * Card at least 136 dp tall and full width, with the surface colour and a 1 dp border; it
         * shows the station name, or an empty line when the name is null.
         */
        @Composable
        fun StationDetails(station: Station) {
            val dimensions = LocalDimensions.current
            val typography = LocalCustomTypography.current
            Card(
                modifier = Modifier
                    .defaultMinSize(minHeight = 136.dp)
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
                border = BorderStroke(1.dp, LocalAppColors.current.border),
            ) {
                Column(modifier = Modifier.padding(dimensions.paddingRegular)) {
                    Text(text = station.name.orEmpty(), style = typography.h5)
                }
            }
        }


        /**
         * Map centred on stationLocation with one marker. Scroll gestures and zoom controls are
         * fixed at first composition, while the dark map style and the camera target follow
         * isDarkTheme and stationLocation through keyed effects.
         */
        @JvmStatic
        @Composable
        fun showStationMarker(
            stationLocation: LatLng,
            station: Station?,
            isDarkTheme: Boolean,
        ) {
            // Only the target is set; zoom, tilt and bearing keep the builder's defaults.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.Builder().target(stationLocation).build()
            }
            val context = LocalContext.current
            // Remembered once with scroll gestures and zoom controls off. It is a read-only
            // delegate, so the user cannot pan away from the station.
            val mapUiSettings by remember {
                mutableStateOf(MapUiSettings(scrollGesturesEnabled = false, zoomControlsEnabled = false))
            }
            // Starts from the isDarkTheme seen at first composition. The effect below rebuilds it
            // when the theme changes, because remember alone would keep the first value.
            var mapProperties by remember {
                mutableStateOf(MapProperties(mapStyleOptions = if (isDarkTheme) loadDarkMapStyle(context) else null))
            }

            // A null station gives a null icon, so the marker falls back to the default map pin.
            val markerIcon: Bitmap? = station?.let { stationMarkerIcon(it, context) }

            // Transparent over the top half of the map, then fading to 75 % black at the bottom
            // edge.
            val gradient = Brush.verticalGradient(
                0f to Color.Transparent,
                0.5f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.75f),
            )

            // Also runs on first composition, so the style is loaded once more then, and again on
            // every change of isDarkTheme.
            LaunchedEffect(isDarkTheme) {
                mapProperties = MapProperties(mapStyleOptions = if (isDarkTheme) loadDarkMapStyle(context) else null)
            }
            // Also runs once on entry, when the camera is already at stationLocation. After that
            // it animates to each new location and keeps the current zoom, because newLatLng
            // changes only the centre.
            LaunchedEffect(stationLocation) {
                cameraPositionState.animate(CameraUpdateFactory.newLatLng(stationLocation))
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                GoogleMap(
                    cameraPositionState = cameraPositionState,
                    properties = mapProperties,
                    uiSettings = mapUiSettings,
                ) {
                    // The bitmap is turned into a marker descriptor on each composition of the map
                    // content.
                    Marker(
                        state = MarkerState(position = stationLocation),
                        icon = markerIcon?.let { BitmapDescriptorFactory.fromBitmap(it) },
                    )
                }
                // Darkens the lower part of the map
                Box(modifier = Modifier.matchParentSize().background(brush = gradient))
            }
        }

        /**
         * One filter row. The whole row, its title and its trailing control all report clicks
         * through onFilterChangeClick(filter). isFilterActive is asked once per composition, and
         * its answer drives both the bold title and the control's checked state.
         */
        @JvmStatic
        @Composable
        fun showFilterChip(
            modifier: Modifier = Modifier,
            filter: FilterOption,
            isFilterActive: (FilterOption) -> Boolean,
            onFilterChangeClick: (FilterOption) -> Unit
        ) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickableArea { onFilterChangeClick(filter) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val isActive = isFilterActive(filter)
                // The filter options carry no icon, so every filter shows just its title and
                // control.
                val iconRes: Int? = null
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "Icon",
                        modifier = Modifier.size(LocalDimensions.current.iconSize),
                        tint = if (filter !is ExclusiveFilterOption) {
                            if (isActive) {
                                LocalAppColors.current.iconTint
                            } else {
                                LocalAppColors.current.inactiveIconTint
                            }
                        } else {
                            Color.Unspecified
                        },
                    )
                }
                // Takes the width left over beside the control; bold marks an active filter.
                Text(
                    text = filter.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = LocalDimensions.current.paddingRegular),
                    fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                    style = LocalCustomTypography.current.body16,
                )
                // Filters that combine get a switch; an exclusive (brand) filter gets a radio
                // button. The row click and both controls call the same callback without a new
                // value, so the caller decides what a click does.
                if (filter !is ExclusiveFilterOption) {
                    Switch(
                        checked = isActive,
                        onCheckedChange = { onFilterChangeClick(filter) },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = LocalAppColors.current.accent,
                            checkedTrackColor = LocalAppColors.current.divider,
                        ),
                        interactionSource = remember { MutableInteractionSource() },
                    )
                } else {
                    RadioButton(
                        selected = isActive,
                        onClick = { onFilterChangeClick(filter) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = LocalAppColors.current.accent,
                            unselectedColor = LocalAppColors.current.divider,
                        ),
                    )
                }
            }
        }

        /**
         * Maps the service names to icons for the current theme on every composition. The icons
         * are shown with brand, name, address and id inside a card that calls onStationClick when
         * tapped.
         */
        @JvmStatic
        @Composable
        fun showStationCard(
            stationId: String?,
            stationNameRecommendation: String?,
            brand: StationBrand?,
            stationAddress: String?,
            stationServices: Set<String>,
            isDarkTheme: Boolean,
            onStationClick: () -> Unit,
        ) {
            val stationIcons =
                mapServicesToIcons(stationServices, isDarkTheme)
            ClickableCard(onClick = onStationClick) {
                StationCardContent(
                    brand = brand,
                    stationName = stationNameRecommendation,
                    stationAddress = stationAddress,
                    stationId = stationId,
                    stationIcons = stationIcons,
                )
            }
        }

        /**
         * Search field, filter button and a horizontal list of active filter names. The divider is
         * placed after the padded column, so it does not get the column's horizontal padding.
         */
        @JvmStatic
        @Composable
        fun showSearchBar(
            onStationFilterClick: () -> Unit,
            onStationEvent: (HomeEvent) -> Unit,
            filters: List<String>,
            searchTerm: String,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.paddingRegular)
                    .padding(top = LocalDimensions.current.paddingSmall),
            ) {
                // Search field with the filter button
                Row(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.paddingRegular),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingSmall)
                ) {
                    // Each edit is sent to the caller as SearchTermChanged. The field shows
                    // searchTerm as given, so its text only changes once the caller feeds the new
                    // term back.
                    SearchField(
                        modifier = Modifier.weight(1f),
                        searchTerm = searchTerm,
                        onSearchTermChange = { onStationEvent(SearchTermChanged(it)) },
                    )
                    FilterButton(
                        modifier = Modifier.wrapContentWidth(),
                        onClick = onStationFilterClick,
                    )
                }

                // Row with the active filters
                LazyRow(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.paddingSmall),
                ) {
                    // One ActiveFilterChip per string, keyed by position since no key is given;
                    // each chip gets onStationEvent to send its own events.
                    items(filters) { filter ->
                        ActiveFilterChip(filter = filter, onStationEvent = onStationEvent)
                    }
                }
            }
            SectionDivider()
        }


        /**
         * Modal sheet for picking a theme. The composition locals are read before the early
         * return, so they are read even when the sheet is hidden; when visible is false nothing is
         * emitted. Dismissing the sheet calls toggleThemeDialog, while selecting and saving reach
         * onSelectTheme and onSaveTheme through ThemePicker.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun showThemeDialog(
            visible: Boolean,
            toggleThemeDialog: () -> Unit,
            currentCustomAppTheme: CustomAppTheme,
            onSelectTheme: (CustomAppTheme) -> Unit,
            onSaveTheme: () -> Unit,
        ) {
            val typography = LocalCustomTypography.current
            val contentPadding = LocalDimensions.current.paddingRegular
            val themes = themeMap
            if (!visible) return

            val onDismissRequest = { toggleThemeDialog() }

            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                containerColor = LocalAppColors.current.background,
            ) {
                ThemePicker(
                    contentPadding = contentPadding,
                    typography = typography,
                    onSaveTheme = onSaveTheme,
                    themes = themes,
                    currentCustomAppTheme = currentCustomAppTheme,
                    onSelectTheme = onSelectTheme,
                )
            }
        }

        // Title and subtitle texts with a row of item icons, followed by a spacer, built directly on the composer.
        @JvmStatic
        fun SectionContent(title: String?, subtitle: String?, items: Set<ContentItem>, composer: Composer, changed: Int) {
            // This restart group never checks changed or skipping, so the body runs on every
            // recomposition of its scope.
            val composerImpl = composer.startRestartGroup(-219598430)
            val modifier = Modifier
            composerImpl.callComposable(0) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = modifier.fillMaxWidth(1.0f).weight(1.0f)) {
                        if (title != null) {
                            val titleStyle = LocalCustomTypography.current.h5
                            Text(title, style = titleStyle)
                        }
                        if (subtitle != null) {
                            val subtitleStyle = LocalCustomTypography.current.body14
                            Text(subtitle, color = LocalAppColors.current.textSecondary, style = subtitleStyle)
                        }
                        // Icons are drawn in the set's iteration order, each with an empty content
                        // description and paddingMedium after it; an empty set draws no row at
                        // all.
                        if (items.isNotEmpty()) {
                            Row(modifier = modifier.padding(top = LocalDimensions.current.paddingSmall)) {
                                for (item in items) {
                                    val painter = painterResource(item.iconResId)
                                    Icon(painter, "",
                                        modifier.padding(end = LocalDimensions.current.paddingMedium).size(LocalDimensions.current.iconSize),
                                        tint = LocalAppColors.current.contentColor)
                                }
                            }
                        }
                    }
                    Spacer(modifier.height(LocalDimensions.current.paddingRegular))
                    HorizontalDivider()
                }
            }
            // When the group has a restart scope, it reruns this function with the same arguments
            // and bit 0 of changed set, which forces the body to run.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> SectionContent(title, subtitle, items, c, changed or 1) }
        }

        // Brand icon and title stacked in a column, skipped when its inputs are unchanged.
        @JvmStatic
        fun BrandHeader(brand: StationBrand?, title: String?, composer: Composer, changed: Int) {
            val composerImpl = composer.startRestartGroup(1779380914)
            // When the caller leaves brand's bits at zero, they are filled from
            // composerImpl.changed(brand): 4 when it reports a change, 2 otherwise.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(brand)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 0xe track brand and bits 0x70 track title, where 2 or 16 mean unchanged and 4
            // or 32 mean changed. Masking with 0x5b gives 18 only when both unchanged bits are set
            // and no other masked bit is. Only then, and only if the composer is skipping, is the
            // body skipped.
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.changed(title)) 32 else 16) else dirty) and 0x5b) == 18
                && composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                // Logo and title are each left out when null, so both null leaves an empty
                // full-width column.
                val fillWidth = Modifier.fillMaxWidth(1.0f)
                composerImpl.callComposable(0) {
                    val spacing = Arrangement.spacedBy(LocalDimensions.current.paddingSmall)
                    Column(fillWidth, verticalArrangement = spacing, horizontalAlignment = Alignment.CenterHorizontally) {
                        if (brand != null) {
                            StationBrandLogo(brand, false)
                        }
                        if (title != null) {
                            val titleStyle = LocalCustomTypography.current.body16Bold
                            Text(title, color = LocalAppColors.current.textPrimary, style = titleStyle)
                        }
                    }
                }
            }
            // The restart call passes the caller's changed bits with bit 0 added, not dirty, so
            // brand and title are compared again on restart.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> BrandHeader(brand, title, c, changed or 1) }
        }

        /**
         * Turns an English month name into the matching string resource, inside a replaceable
         * group so the stringResource read keeps a stable slot. Matching is exact and
         * case-sensitive, so "january" or "Jan" falls to else and gets the same resource as
         * "January".
         */
        @JvmStatic
        fun localizeMonth(composer: Composer, month: String): String {
            val composerImpl = composer
            composerImpl.startReplaceableGroup(-1015643539)
            val resId = when (month) {
                "January" -> R.string.species_acter
                "February" -> R.string.basketball_referee
                "March" -> R.string.bongs_categorizes
                "April" -> R.string.ary_uschi
                "May" -> R.string.bouquets_babuishka
                "June" -> R.string.barreting_sprouted
                "July" -> R.string.clarissa_rigs
                "August" -> R.string.asss_springo
                "September" -> R.string.assibilate_papillose
                "October" -> R.string.bursas_canto
                "November" -> R.string.barratta_poulticing
                "December" -> R.string.token_salal
                else -> R.string.species_acter
            }
            val localized = composerImpl.callComposable(0) { stringResource(resId) }
            composerImpl.endReplaceableGroup()
            return localized
        }

        /**
         * Wraps the brand in an ActionDispatcher whose first argument is 7; each call builds a new
         * instance.
         */
        @JvmStatic
        fun getCreateBrandState(brand: StationBrand): ActionDispatcher {
            return ActionDispatcher(7, brand)
        }

        /**
         * True when at least one element contains text as a case-sensitive substring. For example,
         * {"Car wash", "Shop"} with "wash" gives true and with "Wash" gives false; an empty set
         * gives false.
         */
        @JvmStatic
        fun getAnyMatches(set: Set<String>, text: String): Boolean {
            return set.any { it.contains(text) }
        }


        /**
         * Full-width row of list-row height that calls onAddPaymentCard when tapped. It holds a
         * circular icon box, then a column with the label, a trailing icon and a divider. The body
         * is skipped when its one parameter is unchanged and the composer is skipping.
         */
        @JvmStatic
        fun addPaymentCard(onAddPaymentCard: () -> Unit, composer: Composer, changedFlags: Int) {
            val composerImpl = composer.startRestartGroup(-343167152)
            // onAddPaymentCard owns bits 1-3. When the caller sets none of them, changedInstance
            // fills in 4 when a different lambda instance arrives and 2 when it is the same one.
            val dirty = if ((changedFlags and 0xe) == 0) (if (composerImpl.changedInstance(onAddPaymentCard)) 4 else 2) or changedFlags else changedFlags
            // Mask 0xb keeps bits 0, 1 and 3, so a skip needs the unchanged bit set and both bit 0
            // and bit 3 clear. For example, changedFlags 1 from a restart gives 3 or 5 after
            // masking to 1 or 3, never 2, so the body always runs.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = Modifier
                val dimensions = AppTheme.dimensions(composerImpl)
                val rowModifier = base.height(dimensions.listRowHeight).fillMaxWidth(1.0f)
                // The click lambda is remembered so the clickable modifier gets the same instance
                // across recompositions. It is rebuilt only when the slot reports a changed
                // callback (4) or on first use, when the slot still holds Composer.Empty.
                composerImpl.startReplaceableGroup(-2020603643)
                val actionChanged = (dirty and 0xe) == 4
                val remembered = composerImpl.rememberedValue()
                val onClick = (if (actionChanged || remembered === Composer.Empty) {
                    val action = { onAddPaymentCard() }
                    composerImpl.updateRememberedValue(action)
                    action
                } else remembered) as () -> Unit
                composerImpl.endReplaceableGroup()
                val clickableModifier = rowModifier.clickable(onClick = onClick).testTag("AddPaymentCardTag")
                composerImpl.callComposable(0) {
                    Row(clickableModifier, verticalAlignment = Alignment.CenterVertically) {
                        // clip(CircleShape) comes before background, so the rectangular fill is
                        // cut to a circle.
                        val iconBoxModifier = base.size(dimensions.listIconContainerSize).clip(CircleShape)
                            .background(LocalAppColors.current.iconBackground, RectangleShape)
                        Box(iconBoxModifier, contentAlignment = Alignment.Center) {
                            val iconModifier = base.size(dimensions.iconSize)
                            Icon(painterResource(2131165371), stringResource(2131820858), iconModifier)
                        }
                        val columnModifier = base.padding(horizontal = dimensions.paddingRegular)
                        Column(columnModifier) {
                            Row(base.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
                                // A weight with fill true lets the label take all the width left
                                // of the trailing icon.
                                Text(stringResource(2131820858), base.weight(1.0f, true), fontWeight = FontWeight.SemiBold,
                                    style = LocalCustomTypography.current.body16)
                                Icon(painterResource(2131165389), stringResource(2131820858))
                            }
                            // The divider sits inside the text column, so it starts after the icon
                            // box rather than at the row's left edge.
                            HorizontalDivider()
                        }
                    }
                }
            }
            composerImpl.endRestartGroup()?.updateScope { c, _ -> addPaymentCard(onAddPaymentCard, c, changedFlags or 1) }
        }

        /**
         * Sheet handle: a full-width column 40 dp tall that centres a 45 dp icon tinted with
         * handleColor. It has no parameters, so it skips whenever changedFlags is 0 and the
         * composer is skipping.
         */
        @JvmStatic
        fun removeButton(composer: Composer, changedFlags: Int) {
            val composerImpl = composer.startRestartGroup(-2123875251)
            if (changedFlags == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = Modifier
                val columnModifier = base.fillMaxWidth(1.0f).height(40.dp)
                composerImpl.callComposable(0) {
                    Column(columnModifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        // The "Filled.Remove" vector is built once and cached.
                        var icon = removeIcon
                        if (icon == null) {
                            // The path draws a solid bar 14 units wide and 2 tall, from x 5 to 19
                            // and y 11 to 13, in a 24 by 24 viewport. The black fill is replaced
                            // by the Icon's tint when it is drawn.
                            val builder = ImageVector.Builder("Filled.Remove", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                            val fill = SolidColor(Color.Black)
                            val list = ArrayList<PathNode>(32)
                            list.add(PathNode.MoveTo(19.0f, 13.0f))
                            list.add(PathNode.HorizontalTo(5.0f))
                            list.add(PathNode.RelativeVerticalTo(-2.0f))
                            list.add(PathNode.RelativeHorizontalTo(14.0f))
                            list.add(PathNode.RelativeVerticalTo(2.0f))
                            list.add(PathNode.Close)
                            builder.addPath(list, fill = fill)
                            icon = builder.build()
                            // Stored in the companion, so later calls reuse this vector instead of
                            // building it again.
                            removeIcon = icon
                        }
                        val tint = LocalAppColors.current.handleColor
                        Icon(icon, "", base.size(45.dp), tint)
                    }
                }
            }
            composerImpl.endRestartGroup()?.updateScope { c, _ -> removeButton(c, changedFlags or 1) }
        }

        /**
         * Draggable bottom sheet whose height is held as a pixel offset. Parameters come from
         * defaultFlags (Modifier, a 200 dp peek, not dismissible), and a drag moves the offset
         * between the peek height and the full screen height. Sheet state and direction are
         * remembered and handed to job objects run as keyed LaunchedEffects for snapping, keyboard
         * expansion and peek handling; the drag start and stop jobs update them. Heights at the
         * three rest points animate, and other heights follow the finger.
         */
        @OptIn(ExperimentalLayoutApi::class)
        fun bottomSheet(
            modifier: Modifier,
            peekHeight: Float,
            onSheetStatusCallback: (SheetPosition) -> Unit,
            isDismissible: Boolean,
            content: (Composer, Int) -> Unit,
            composer: Composer,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            val composerImpl = composer.startRestartGroup(1884112964)
            // defaultFlags has one bit per defaultable parameter: 1 modifier, 2 peekHeight, 4
            // onSheetStatusCallback, 8 isDismissible, 16 content. A set bit fills that parameter's
            // slot in dirty with 6 moved to that slot (6, 0x30, 0x180, 0xc00, 0x6000), and this
            // pattern's unchanged bit lets a skip through.
            val defaultModifier = defaultFlags and 1
            var sheetModifier: Modifier
            var dirty: Int
            if (defaultModifier != 0) {
                dirty = changedFlags or 6
                sheetModifier = modifier
            } else if ((changedFlags and 0xe) == 0) {
                sheetModifier = modifier
                // When the caller sets no bits for a slot, the composer compares the argument with
                // the value it stored last time, giving the slot's 4 pattern when changed and its
                // 2 pattern when not. Lambdas use changedInstance, which compares identity.
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags
            } else {
                sheetModifier = modifier
                dirty = changedFlags
            }
            val defaultPeekHeight = defaultFlags and 2
            if (defaultPeekHeight != 0) {
                dirty = dirty or 0x30
            } else if ((changedFlags and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(peekHeight)) 32 else 16)
            }
            if ((defaultFlags and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changedFlags and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSheetStatusCallback)) 256 else 128)
            }
            val defaultDismissible = defaultFlags and 8
            if (defaultDismissible != 0) {
                dirty = dirty or 0xc00
            } else if ((changedFlags and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(isDismissible)) 2048 else 1024)
            }
            if ((defaultFlags and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changedFlags) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            var height = peekHeight
            var dismissible = isDismissible
            // 0xb6db keeps bit 0 plus the lowest and highest bit of each of the five slots, and
            // 9362 is 2 + 16 + 128 + 1024 + 8192. So the body is skipped only when every slot
            // shows the unchanged or defaulted pattern, bit 0 is clear and the composer is
            // skipping.
            if ((0xb6db and dirty) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // Default values are filled in only when the body runs, and the restart lambda
                // below receives these resolved values.
                sheetModifier = if (defaultModifier != 0) Modifier else sheetModifier
                if (defaultPeekHeight != 0) {
                    height = 200f
                }
                if (defaultDismissible != 0) {
                    dismissible = false
                }
                val configuration = composerImpl.callComposable(0) { LocalConfiguration.current }
                val density = composerImpl.callComposable(0) { LocalDensity.current }
                // The screen height comes from the configuration, so a rotation or resize
                // recomputes every derived height. For example, at density 2 with an 800 dp
                // screen: screen 1600 px, half 400 dp or 800 px, and the default peek 200 dp or
                // 400 px.
                val screenHeight = configuration.screenHeightDp.toFloat()
                val halfHeight = screenHeight / 2
                val screenHeightPx = with(density) { screenHeight.dp.toPx() }
                val halfHeightPx = with(density) { halfHeight.dp.toPx() }
                val peekHeightPx = with(density) { height.dp.toPx() }
                // Each remembered value sits in its own replaceable group with a fixed key, so its
                // slot stays in place whatever ran earlier in the body.
                composerImpl.startReplaceableGroup(-17818313)
                var directionValue = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // neverEqualPolicy makes every write to direction, sheet state and drag height
                // notify readers, even when the same value is written again.
                val policy = neverEqualPolicy<Any?>()
                if (directionValue === empty) {
                    directionValue = mutableStateOf(SheetDirection.NONE, policy)
                    composerImpl.updateRememberedValue(directionValue)
                }
                val direction = directionValue as MutableState<Any?>
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-17818243)
                var stateValue = composerImpl.rememberedValue()
                if (stateValue === empty) {
                    stateValue = mutableStateOf(SheetState.NONE, policy)
                    composerImpl.updateRememberedValue(stateValue)
                }
                val sheetState = stateValue as MutableState<Any?>
                composerImpl.endReplaceableGroup()
                val hapticFeedback = composerImpl.callComposable(0) { LocalHapticFeedback.current }
                composerImpl.startReplaceableGroup(-1873571424)
                // isImeVisible needs the ExperimentalLayoutApi opt-in; keyboard visibility feeds
                // the haptic check and the expand job below.
                val imeVisible = composerImpl.callComposable(0) { WindowInsets.isImeVisible }
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-17818045)
                var offsetValue = composerImpl.rememberedValue()
                if (offsetValue === empty) {
                    // The offset starts at half the screen height in pixels and is kept across
                    // recompositions. A later change of screen size does not reset it; only the
                    // clamping bounds and the rebuilt jobs pick up the new sizes.
                    offsetValue = mutableFloatStateOf(with(density) { halfHeight.dp.toPx() })
                    composerImpl.updateRememberedValue(offsetValue)
                }
                val offset = offsetValue as MutableFloatState
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-17817904)
                var heightValue = composerImpl.rememberedValue()
                if (heightValue === empty) {
                    // Converts the pixel offset to Dp, so readers of heightState in this body see
                    // it change as soon as the offset does.
                    heightValue = derivedStateOf { with(density) { offset.floatValue.toDp() } }
                    composerImpl.updateRememberedValue(heightValue)
                }
                val heightState = heightValue as State<Dp>
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-17817763)
                var dragHeightValue = composerImpl.rememberedValue()
                if (dragHeightValue === empty) {
                    // Height at which the last haptic tick fired, starting at 0 dp, so any first
                    // stop at a height other than 0 dp counts as new.
                    dragHeightValue = mutableStateOf(Dp(0f), policy)
                    composerImpl.updateRememberedValue(dragHeightValue)
                }
                val dragHeight = dragHeightValue as MutableState<Any?>
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-17817661)
                // The drag lambda is rebuilt when the density, peekHeight (slot pattern 32) or the
                // screen height changes, so its clamping bounds stay current.
                val dragChanged = composerImpl.changed(density) or ((dirty and 0x70) == 32) or composerImpl.changed(screenHeight)
                var dragValue = composerImpl.rememberedValue()
                if (dragChanged || dragValue === empty) {
                    // A drag moves the sheet's top edge: dragging up (a negative delta) makes the sheet
                    // taller, between the peek height and the full screen height.
                    val minPx = with(density) { height.dp.toPx() }
                    val maxPx = with(density) { screenHeight.dp.toPx() }
                    // For example, at density 2 with an 800 dp screen and a 200 dp peek, the
                    // bounds are 400 and 1600 px. From 800 px, a delta of -100 gives 900 px; a
                    // delta of +600 gives 200, which is clamped up to 400.
                    dragValue = { delta: Float -> offset.floatValue = (offset.floatValue - delta).coerceIn(minPx, maxPx) }
                    composerImpl.updateRememberedValue(dragValue)
                }
                val onDrag = dragValue as (Float) -> Unit
                composerImpl.endReplaceableGroup()
                // rememberDraggableState keeps calling the latest onDrag, so a rebuilt lambda
                // takes effect without a new draggable state.
                val draggableState = composerImpl.callComposable(0) { rememberDraggableState(onDrag) }
                val currentHeight = getOffsetDp(heightState)
                val heightDp = (heightState.value as Dp).value
                // Snapped heights animate over 250 ms, dragged heights follow almost immediately.
                val animatedHeight = composerImpl.callComposable(0) {
                    // heightDp is compared in dp with the three rest points. With an 800 dp screen
                    // and a 200 dp peek, heights of 800, 400 or 200 animate over 250 ms, while
                    // 437.5 gets 1 ms and so tracks the drag.
                    animateDpAsState(Dp(currentHeight),
                        tween(if (heightDp != screenHeight && heightDp != halfHeight && heightDp != height) 1 else 250, easing = FastOutSlowInEasing),
                        label = "")
                }
                composerImpl.startReplaceableGroup(-17817034)
                val statusChanged = composerImpl.changed(imeVisible) or composerImpl.changed(hapticFeedback)
                var statusValue = composerImpl.rememberedValue()
                // Rebuilt when keyboard visibility or the haptic object changes, so it reads their
                // current values. SideEffect runs it after each composition of this body, which is
                // how a stop is noticed once the sheet state turns STOPPED.
                if (statusChanged || statusValue === empty) {
                    // Once a drag has stopped away from the height it started at, a haptic tick marks
                    // the new height, unless the keyboard is showing.
                    statusValue = {
                        if (!imeVisible && sheetState.value == SheetState.STOPPED && dragHeight.value != heightState.value) {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            // Recording the height here stops a repeat tick on later compositions
                            // while the sheet rests at the same height.
                            dragHeight.value = heightState.value
                        }
                    }
                    composerImpl.updateRememberedValue(statusValue)
                }
                val onStatus = statusValue as () -> Unit
                composerImpl.endReplaceableGroup()
                composerImpl.callComposable(0) { SideEffect(onStatus) }
                // currentState keys the snap effect, so each change of sheet state made by the
                // drag jobs relaunches it.
                val currentState = sheetState.value as SheetState
                composerImpl.startReplaceableGroup(-17816771)
                // A callbackFlags value of 256 is the changed pattern of onSheetStatusCallback's
                // slot, so a new callback instance rebuilds the snap job, as does a change in any
                // of the three pixel heights.
                val heightsChanged = composerImpl.changed(halfHeightPx) or composerImpl.changed(peekHeightPx) or composerImpl.changed(screenHeightPx)
                val callbackFlags = dirty and 0x380
                val snapChanged = heightsChanged or (callbackFlags == 256)
                var snapValue = composerImpl.rememberedValue()
                if (snapChanged || snapValue === empty) {
                    val snapJob = SheetSnapJob(halfHeightPx, peekHeightPx, screenHeightPx, onSheetStatusCallback, sheetState, direction, offset, null)
                    composerImpl.updateRememberedValue(snapJob)
                    snapValue = snapJob
                }
                val onSnap = snapValue as suspend CoroutineScope.() -> Unit
                composerImpl.endReplaceableGroup()
                // Relaunched when the sheet state changes or a new snap job is built;
                // LaunchedEffect cancels the running job before starting the new one.
                composerImpl.callComposable(0) { LaunchedEffect(currentState, onSnap) }
                composerImpl.startReplaceableGroup(-17815842)
                // The expand job is rebuilt when keyboard visibility, the screen height or the
                // callback changes. It is relaunched through the imeVisible key or a new job
                // instance.
                val expandChanged = composerImpl.changed(imeVisible) or composerImpl.changed(screenHeightPx) or (callbackFlags == 256)
                var expandValue = composerImpl.rememberedValue()
                if (expandChanged || expandValue === empty) {
                    val expandJob = SheetExpandJob(imeVisible, screenHeightPx, onSheetStatusCallback, offset, null)
                    composerImpl.updateRememberedValue(expandJob)
                    expandValue = expandJob
                }
                val onExpand = expandValue as suspend CoroutineScope.() -> Unit
                composerImpl.endReplaceableGroup()
                composerImpl.callComposable(0) { LaunchedEffect(imeVisible, onExpand) }
                composerImpl.startReplaceableGroup(-17815658)
                // 2048 is the changed pattern of isDismissible's slot; a defaulted isDismissible
                // sets 0xc00 and so never counts as changed.
                val dismissibleChanged = (dirty and 0x1c00) == 2048
                val peekChanged = composerImpl.changed(halfHeightPx) or dismissibleChanged or (callbackFlags == 256)
                var peekValue = composerImpl.rememberedValue()
                if (peekChanged || peekValue === empty) {
                    val peekJob = SheetPeekJob(dismissible, halfHeightPx, onSheetStatusCallback, offset, null)
                    composerImpl.updateRememberedValue(peekJob)
                    peekValue = peekJob
                }
                val onPeek = peekValue as suspend CoroutineScope.() -> Unit
                composerImpl.endReplaceableGroup()
                composerImpl.callComposable(0) { LaunchedEffect(dismissible, onPeek) }
                val fullWidth = sheetModifier.fillMaxWidth(1.0f)
                val dimensions = AppTheme.dimensions(composerImpl)
                // The top padding sits above the rounded top corners. heightIn keeps the sheet at
                // least the peek height even if the animated value is lower, and height then
                // follows the animated value.
                val sheetSurface = fullWidth.padding(top = dimensions.paddingLarge)
                    .clip(RoundedCornerShape(topStart = dimensions.paddingRegular, topEnd = dimensions.paddingRegular))
                    .heightIn(min = height.dp)
                    .height(animatedHeight.value)
                    .background(AppTheme.colors(composerImpl).surface, RectangleShape)
                val orientation = Orientation.Vertical
                composerImpl.startReplaceableGroup(-17814865)
                var anchorValue = composerImpl.rememberedValue()
                if (anchorValue === empty) {
                    // The drag start and stop jobs are remembered without keys. They hold the same
                    // remembered state instances as the rest of this body, so they stay in step
                    // with it.
                    anchorValue = SheetAnchorJob(sheetState, heightState, dragHeight)
                    composerImpl.updateRememberedValue(anchorValue)
                }
                val onDragStarted = anchorValue as suspend CoroutineScope.(Offset) -> Unit
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(-17814700)
                var dragEndValue = composerImpl.rememberedValue()
                if (dragEndValue === empty) {
                    dragEndValue = SheetDragEndJob(sheetState, heightState, dragHeight, direction, null)
                    composerImpl.updateRememberedValue(dragEndValue)
                }
                val onDragStopped = dragEndValue as suspend CoroutineScope.(Float) -> Unit
                composerImpl.endReplaceableGroup()
                // Vertical drag over the whole sheet surface: deltas go to onDrag, the start job
                // receives the start position and the stop job receives the end velocity.
                val draggableModifier = sheetSurface.draggable(draggableState, orientation, onDragStarted = onDragStarted, onDragStopped = onDragStopped)
                composerImpl.callComposable(0) {
                    Column(draggableModifier) {
                        // The handle is drawn first with changedFlags 0. content gets its own bits
                        // moved down from bits 13-15 to bits 1-3, the slot a one-parameter
                        // composable reads.
                        removeButton(currentComposer, 0)
                        content(currentComposer, dirty shr 12 and 0xe)
                    }
                }
            }
            // On restart, the resolved modifier, height and dismissible are passed with the
            // original defaultFlags, so defaulted parameters resolve again to the same values.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                bottomSheet(sheetModifier, height, onSheetStatusCallback, dismissible, content, c, changedFlags or 1, defaultFlags)
            }
        }

        /**
         * Unwraps a Dp state to its raw dp float; the cast throws ClassCastException when the
         * state holds anything other than Dp.
         */
        @JvmStatic
        fun getOffsetDp(state: State<*>): Float {
            val offset = state.value as Dp
            return offset.value
        }

        /**
         * An 80 dp square tile that centres the icon for iconRes, followed by a paddingSmall
         * spacer.
         */
        @JvmStatic
        fun GroupItem(iconRes: Int, composerParam: Composer, changedFlags: Int) {
            val composer = composerParam.startRestartGroup(690919779)
            // Bits 1-3 (mask 14) of changedFlags describe iconRes; when all three are zero, 4 or 2
            // is filled in from composer.changed(iconRes).
            val flags = if ((changedFlags and 14) == 0) {
                (if (composer.changed(iconRes)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // This needs bit 1 set with bits 0 and 3 clear. For example, changedFlags 0 with
            // composer.changed false gives flags 2, which qualifies.
            if ((flags and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only this one id is drawn as selected: it gets the selected background, a fixed
                // size through modifyIf, and no tint (Color.Unspecified) instead of the theme's iconTint.
                val selected = iconRes == 2131165381
                val cardModifier = Modifier.size(80.0f.dp)
                // Each branch opens a replaceable group with its own key, so the colour read lands
                // in separate slots for the selected and the normal case.
                val cardColor = if (selected) {
                    composer.startReplaceableGroup(335456161)
                    AppTheme.colors(composer).selectedBackground
                } else {
                    composer.startReplaceableGroup(335456209)
                    AppTheme.colors(composer).background
                }
                composer.endReplaceableGroup()
                val boxModifier = cardModifier.background(cardColor, RectangleShape)
                composer.callComposable(0) {
                    Box(boxModifier, contentAlignment = Alignment.Center) {
                        val iconModifier = Modifier.modifyIf(selected) { PaddingModifierLambda(this) }
                        val painter = painterResource(iconRes)
                        val iconTint = if (selected) {
                            Color.Unspecified
                        } else {
                            LocalAppColors.current.iconTint
                        }
                        Icon(painter, "Group", iconModifier, iconTint)
                    }
                    Spacer(Modifier.size(LocalDimensions.current.paddingSmall))
                }
            }

            // The restart lambda receives changedFlags unchanged, not the flags computed above.
            composer.endRestartGroup()?.updateScope { c, _ -> GroupItem(iconRes, c, changedFlags or 1) }
        }

        /**
         * Bold bodyMedium text with 20 dp bottom padding. modifierParam may be null only when bit
         * 1 of defaultFlags is set, because that branch replaces it with Modifier before use.
         */
        @JvmStatic
        fun TitleText(modifierParam: Modifier?, title: String, composerParam: Composer, changedFlags: Int, defaultFlags: Int) {
            var modifier = modifierParam
            val composer = composerParam.startRestartGroup(-618069498)
            val noModifier = defaultFlags and 1
            // A defaulted modifier (defaultFlags bit 1) sets 6 directly and a defaulted title sets
            // 48; otherwise the bits come from composer.changed.
            var flags = if (noModifier != 0) {
                changedFlags or 6
            } else if ((changedFlags and 14) == 0) {
                changedFlags or (if (composer.changed(modifier)) 4 else 2)
            } else {
                changedFlags
            }
            if ((defaultFlags and 2) != 0) {
                flags = flags or 48
            } else if ((changedFlags and 112) == 0) {
                flags = flags or (if (composer.changed(title)) 32 else 16)
            }
            // 91 keeps bits 0, 1, 3, 4 and 6, so 18 needs both parameters unchanged or defaulted,
            // with bit 0 clear.
            if ((flags and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (noModifier != 0) {
                    modifier = Modifier
                }

                val textModifier = modifier!!.padding(bottom = 20.0f.dp)
                composer.callComposable(0) {
                    Text(title, textModifier, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
                }
            }

            // The restart call passes the modifier as resolved above, so a defaulted modifier
            // comes back as Modifier while bit 1 of defaultFlags stays set.
            composer.endRestartGroup()?.updateScope { c, _ -> TitleText(modifier, title, c, changedFlags or 1, defaultFlags) }
        }

        /**
         * Home route that drives the composer directly. Inside a defaults group it resolves the
         * modifier and, when bit 2 of defaultFlags is set, a HomeViewModel from the current
         * ViewModelStoreOwner. It then collects the view model's uiState and renders homeScreen,
         * using an ActionDispatcher over the view model as the event callback. Each of the nine
         * parameters before the composer owns a three-bit slot, from bits 1-3 up to bits 25-27.
         */
        @JvmStatic
        fun StationScreen(
            modifierParam: Modifier?,
            stationViewModelParam: HomeViewModel?,
            onFoodNavigation: () -> Unit,
            onCarWashNavigation: () -> Unit,
            onLoginNavigate: () -> Unit,
            onNearestStationNavigate: (Any?) -> Unit,
            onOffersNavigate: () -> Unit,
            onRefuelNavigate: (Any?) -> Unit,
            onStationMapClick: () -> Unit,
            composerParam: Composer,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            var modifier = modifierParam
            var stationViewModel = stationViewModelParam
            val composer = composerParam.startRestartGroup(-673822589)
            val noModifier = defaultFlags and 1
            val dflFlags = if (noModifier != 0) {
                changedFlags or 6
            } else if ((changedFlags and 14) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            val noViewModel = defaultFlags and 2
            // The view model slot gets 16 (unchanged) only when the view model is defaulted; with
            // a view model passed in, the check below never lets the function skip.
            val dfl = if (noViewModel != 0) {
                dflFlags or 16
            } else {
                dflFlags
            }
            val dfl2 = if ((defaultFlags and 4) != 0) {
                dfl or 384
            } else if ((changedFlags and 896) == 0) {
                dfl or (if (composer.changedInstance(onFoodNavigation)) 256 else 128)
            } else {
                dfl
            }
            val dfl3 = if ((defaultFlags and 8) != 0) {
                dfl2 or 3072
            } else if ((changedFlags and 7168) == 0) {
                dfl2 or (if (composer.changedInstance(onCarWashNavigation)) 2048 else 1024)
            } else {
                dfl2
            }
            val dfl4 = if ((defaultFlags and 16) != 0) {
                dfl3 or 24576
            } else if ((changedFlags and 57344) == 0) {
                dfl3 or (if (composer.changedInstance(onLoginNavigate)) 16384 else 8192)
            } else {
                dfl3
            }
            val dfl5 = if ((defaultFlags and 32) != 0) {
                dfl4 or 196608
            } else if ((changedFlags and 458752) == 0) {
                dfl4 or (if (composer.changedInstance(onNearestStationNavigate)) 131072 else 65536)
            } else {
                dfl4
            }
            val dfl6 = if ((defaultFlags and 64) != 0) {
                dfl5 or 1572864
            } else if ((changedFlags and 3670016) == 0) {
                dfl5 or (if (composer.changedInstance(onOffersNavigate)) 1048576 else 524288)
            } else {
                dfl5
            }
            val dfl7 = if ((defaultFlags and 128) != 0) {
                dfl6 or 12582912
            } else if ((changedFlags and 29360128) == 0) {
                dfl6 or (if (composer.changedInstance(onRefuelNavigate)) 8388608 else 4194304)
            } else {
                dfl6
            }
            val dfl8 = if ((defaultFlags and 256) != 0) {
                dfl7 or 100663296
            } else if ((changedFlags and 234881024) == 0) {
                dfl7 or (if (composer.changedInstance(onStationMapClick)) 67108864 else 33554432)
            } else {
                dfl7
            }
            var dflDefault = dfl8
            // A skip needs a defaulted view model and every slot showing its unchanged or
            // defaulted pattern with bit 0 clear; 38347922 is 2 + 16 + 128 and so on, each eight
            // times the last, up to 33554432.
            if (noViewModel == 2 && (dfl8 and 191739611) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // When called to recompose (bit 0 set) and the stored defaults are still valid,
                // the defaults group is skipped. The view model handed back by the restart lambda
                // is used, so no second lookup happens.
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if (noViewModel != 0) {
                        // Clearing bits 4-6 drops the view model's slot once its value is settled.
                        dflDefault = dfl8 and 112.inv()
                    }
                } else {
                    if (noModifier != 0) {
                        modifier = Modifier
                    }

                    if (noViewModel != 0) {
                        // Obtain the view model from the current ViewModelStoreOwner.
                        composer.startReplaceableGroup(1890788296)
                        // callComposable hands back the current owner, which may be null; in that
                        // case this throws IllegalStateException before any view model is created.
                        val owner = composer.callComposable(0) { LocalViewModelStoreOwner.current }
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        // hiltViewModel takes the owner's creation extras when it supplies them.
                        val created = composer.callComposable(0) { hiltViewModel<HomeViewModel>(owner) }
                        composer.endReplaceableGroup()
                        stationViewModel = created
                        dflDefault = dfl8 and 112.inv()
                    }
                }

                composer.endDefaults()
                val viewModel = stationViewModel!!
                val uiState = composer.callComposable(0) { viewModel.uiState.collectAsState() }
                val actionHandler = ActionDispatcher(0, viewModel)
                val state = uiState.value
                val shiftedFlags = dflDefault shl 3
                val value = (dflDefault and 14) or 1073742336 or (shiftedFlags and 7168) or (shiftedFlags and 57344) or (shiftedFlags and 458752) or (shiftedFlags and 3670016) or (shiftedFlags and 29360128) or (shiftedFlags and 234881024)

                // viewModel.homeState is passed as homeScreen's onRefuelFlow, and the
                // ActionDispatcher built over the view model becomes onHomeEvent.
                composer.callComposable(0) { homeScreen(modifier!!, actionHandler as (HomeEvent) -> Unit, state, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate, onOffersNavigate, onRefuelNavigate, viewModel.homeState, onStationMapClick) }
            }

            // The restart lambda receives the resolved modifier and view model, but the
            // caller's original changedFlags and defaultFlags.
            composer.endRestartGroup()?.updateScope { c, _ ->
                StationScreen(modifier, stationViewModel, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate, onOffersNavigate, onRefuelNavigate, onStationMapClick, c, changedFlags or 1, defaultFlags)
            }
        }


        /**
         * Home screen with a map in the top bar, the home content below it, and overlays for a
         * selected marketing item, the nearest station card and the refuel sheet. Keyed effects
         * fetch the nearest station whenever location is granted and report the notification
         * permission on API 33 and above. They also mirror the refuel flow and the selected
         * marketing item into local visibility flags.
         */
        @OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
        @Composable
        fun homeScreen(
            modifier: Modifier = Modifier,
            onHomeEvent: (HomeEvent) -> Unit,
            uiState: HomeUiState,
            onFoodNavigation: () -> Unit,
            onCarWashNavigate: () -> Unit,
            onLoginNavigate: () -> Unit,
            onNearestStationNavigate: (StationPrefillData) -> Unit,
            onOffersNavigate: () -> Unit,
            onRefuelNavigate: (RefuelIntentData) -> Unit,
            onRefuelFlow: Flow<Boolean>,
            onStationMapClick: () -> Unit,
        ) {
            val resourceProvider = LocalContext.current.resources
            val context = LocalContext.current
            // Fine and coarse location are requested together, and allPermissionsGranted is true
            // only when both are granted.
            val locationPermissionState = rememberMultiplePermissionsState(permissions = listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )

            // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU); the effect further down
            // reports its status only on those versions.
            val notificationPermissionState = rememberPermissionState(
                permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.POST_NOTIFICATIONS
                } else {
                    ""
                }
            )

            val lifecycle = LocalLifecycleOwner.current.lifecycle

            // Both sheets skip the half-expanded state, so they are either fully open or hidden.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val themeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            var isCardShowing by remember { mutableStateOf(false) }
            var showThemeDialog by remember { mutableStateOf(false) }
            var showPermissionsDialog by remember { mutableStateOf(false) }
            var isStationModalShowing by remember { mutableStateOf(false) }

            // Sends FetchNearestStation with null latitude and longitude on each resume, but only
            // while both location permissions are granted.
            LaunchedEffect(
                key1 = lifecycle,
                block = {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (locationPermissionState.allPermissionsGranted) {
                            onHomeEvent(
                                FetchNearestStation(
                                    latitude = null,
                                    longitude = null
                                )
                            )
                        }
                    }
                }
            )

            // The flow collection restarts whenever uiState.refuelState changes. Each emitted true
            // shows the refuel sheet and each false hides it, whatever the user did in between.
            LaunchedEffect(
                key1 = uiState.refuelState,
                block = {
                    onRefuelFlow.collect { showRefuel ->
                        if (showRefuel) {
                            showThemeDialog = true
                        } else {
                            showThemeDialog = false
                        }
                    }
                }
            )

            // Runs on entry and whenever the grant or rationale state changes. On a first entry
            // with permission already given, this effect and the resume effect can both send
            // FetchNearestStation.
            LaunchedEffect(
                key1 = locationPermissionState.allPermissionsGranted,
                key2 = locationPermissionState.shouldShowRationale,
                block = {
                    if (locationPermissionState.allPermissionsGranted) {
                        onHomeEvent(
                            FetchNearestStation(
                                latitude = null,
                                longitude = null
                            )
                        )
                    } else {
                        showPermissionsDialog = true
                    }
                }
            )

            // Keyed on the status object, so each grant or denial sends
            // NotificationPermissionResult; devices below API 33 send nothing.
            LaunchedEffect(
                key1 = notificationPermissionState.status,
                block = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        onHomeEvent(NotificationPermissionResult(notificationPermissionState.status.isGranted))
                    }
                }
            )

            val marketingItem = uiState.selectedMarketingItem

            // The modal flag follows uiState.selectedMarketingItem: set when an item is selected,
            // cleared when the selection goes back to null.
            LaunchedEffect(
                key1 = marketingItem,
                block = {
                    if (uiState.selectedMarketingItem != null) {
                        isStationModalShowing = true
                    } else {
                        isStationModalShowing = false
                    }
                }
            )

            // Both checks are needed: the flag is set by an effect, so it trails the item by one
            // pass, and the item check keeps a null from being passed. Dismissing hides the sheet
            // locally and tells the view model to clear the selection.
            if (isStationModalShowing && marketingItem != null) {
                OfferBottomSheet(
                    sheetState = sheetState,
                    item = marketingItem,
                    onDismiss = {
                        isStationModalShowing = false
                        onHomeEvent(MarketingItemSelected(null))
                    }
                )
            }

            // Always composed and driven by its visibility flag. Dismissing clears isCardShowing,
            // and its refuel action calls onStationMapClick.
            ShowNearestStationCard(
                onDismiss = { isCardShowing = false },
                onRefuelNavigate = { onStationMapClick() },
                isVisible = isCardShowing,
            )
            // Enable hands the sheet's data straight to onRefuelNavigate. Dismiss only hides the
            // sheet locally, until the refuel flow emits true again.
            if (showThemeDialog) {
                ShowThemeDialog(
                    onEnable = { onRefuelNavigate(it) },
                    onDismiss = { showThemeDialog = false },
                    sheetState = themeSheetState,
                    secondStateUi = uiState.refuelSheetData
                )
            }

            // MapView sits in the top bar slot with the location permission state and the
            // nearest-station callback; the same modifier is used for both the scaffold and
            // HomeContent.
            Scaffold(
                modifier = modifier.testTag("HomeScreen"),
                topBar = {
                    MapView(
                        locationPermissionState = locationPermissionState,
                        uiState = uiState,
                        resourceProvider = resourceProvider,
                        context = context,
                        onNearestStation = onNearestStationNavigate,
                    )
                },
                content = {
                    HomeContent(
                        uiState = uiState,
                        onHomeEvent = onHomeEvent,
                        modifier = modifier,
                        onFoodNavigation = onFoodNavigation,
                        onOffersNavigate = onOffersNavigate,
                        onLoginNavigate = onLoginNavigate,
                        onCarWashNavigate = onCarWashNavigate,
                    )
                },
            )
        }

        /**
         * Rounded box with a surface background holding a 24 dp exclamation icon and the text. The
         * icon gets only start and top padding, so it lines up with the first line of the padded
         * text.
         */
        @Composable
        fun infoBox(
            text: String,
        ) {
            val padding = LocalDimensions.current.paddingRegular
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalDimensions.current.borderRadius))
                    .testTag("InfoBox")
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LocalAppColors.current.surface,
                            shape = RectangleShape
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.exclamation_point
                        ),
                        contentDescription = "Exclamation Point",
                        modifier = Modifier
                            .padding(start = padding, top = padding)
                            .size(24.dp),
                        tint = LocalAppColors.current.iconTint
                    )
                    Text(
                        text = text,
                        modifier = Modifier.padding(padding),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalCustomTypography.current.body14
                    )
                }
            }
        }

        /**
         * Route for sign-up: reads the view model's current state and passes its phone and email
         * event flows, cast to Flow<Boolean>, plus its two event handlers, to signUpScaffold.
         */
        @Composable
        fun signUpScreen(
            viewModel: LoginViewModel = hiltViewModel(),
            onBackClick: () -> Unit = {},
            onFillInformationNavigation: () -> Unit = {},
            onMarketingPermissionNavigation: () -> Unit = {},
            onEmailSentNavigation: () -> Unit = {},
        ) {
            val uiState = viewModel.uiState.collectAsState().value

            signUpScaffold(
                onBackClick = onBackClick,
                onEmailSentNavigation = onEmailSentNavigation,
                onFillInformationNavigation = onFillInformationNavigation,
                onUserEvent = viewModel::onUserEvent,
                onGoogleLoginEvent = viewModel::onLoginEvent,
                onMarketingPermissionNavigation = onMarketingPermissionNavigation,
                accountTypeFlow = viewModel.phoneEventFlow as Flow<Boolean>,
                userTypeFlow = viewModel.emailEventFlow as Flow<Boolean>,
                uiState = uiState as LoginUiState
            )
        }

        /**
         * Scaffold with ShowTopBar and SignupContent. onFillInformationNavigation is handed over
         * as SignupContent's onSuccessfulLogin, and onEmailSentNavigation as its onEmailToSend.
         */
        @Composable
        fun signUpScaffold(
            modifier: Modifier = Modifier,
            uiState: LoginUiState,
            onBackClick: () -> Unit,
            onEmailSentNavigation: () -> Unit,
            onFillInformationNavigation: () -> Unit,
            onUserEvent: (ProfileAction) -> Unit,
            onGoogleLoginEvent: (LoginAction) -> Unit,
            onMarketingPermissionNavigation: () -> Unit,
            accountTypeFlow: Flow<Boolean>,
            userTypeFlow: Flow<Boolean>,
        ) {
            Scaffold(
                topBar = { ShowTopBar(onBackClick) },
                content = {
                    SignupContent(
                        modifier = modifier,
                        uiState = uiState,
                        onEmailToSend = onEmailSentNavigation,
                        onSuccessfulLogin = onFillInformationNavigation,
                        onUserEvent = onUserEvent,
                        accountTypeFlow = accountTypeFlow,
                        onMarketingPermissionNavigation = onMarketingPermissionNavigation,
                        userTypeFlow = userTypeFlow,
                        onGoogleLoginEvent = onGoogleLoginEvent
                    )
                },
            )
        }

      /**
       * Label and switch in a row; the label uses button14 when checked and body14 when not.
       * Turning off LocalMinimumInteractiveComponentEnforcement lets the switch drop the extra
       * space Material 3 otherwise adds to reach its minimum touch size.
       */
      @OptIn(ExperimentalMaterial3Api::class)
      @JvmStatic
      @Composable
      fun SwitchRow(
        modifier: Modifier = Modifier,
        text: String,
        checked: Boolean,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit,
      ) {
        val textStyle =
          if (checked) {
            LocalCustomTypography.current.button14
          } else {
            LocalCustomTypography.current.body14
          }
        val haptic = LocalHapticFeedback.current
        Row(
          modifier = modifier,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Text(
              text = text,
              style = textStyle,
            )
            // Haptic feedback fires before the callback on every toggle. The switch shows checked
            // as given, so it only moves once the caller feeds the new value back.
            Switch(
              checked = checked,
              onCheckedChange = { isChecked ->
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onCheckedChange(isChecked)
              },
              enabled = enabled,
            )
          }
        }
      }

      /**
       * Row 48 dp tall with a right-aligned label and icon. Both use the secondary text colour
       * once isRead is true and the primary colour before that.
       */
      @JvmStatic
      @Composable
      fun EmailActionRow(onClick: () -> Unit, isRead: Boolean = false) {
        val styleColor =
          if (isRead) {
            LocalAppColors.current.textSecondary
          } else {
            LocalAppColors.current.textPrimary
          }
        val label = stringResource(2131820847)

        Box(
          modifier = Modifier
            .padding(horizontal = LocalDimensions.current.paddingRegular)
            .height(48.dp)
            .fillMaxWidth(),
          contentAlignment = Alignment.CenterStart,
        ) {
          Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.End,
          ) {
            // Only clickable while the message has not been read yet.
            Row(
              modifier = Modifier.thenIf(!isRead) { clickable(onClick = onClick) },
              horizontalArrangement = Arrangement.spacedBy(4.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text(
                text = label,
                color = styleColor,
                style = LocalCustomTypography.current.body14Bold,
              )
              Icon(
                painter = painterResource(2131165402),
                contentDescription = "Email read",
                tint = styleColor,
              )
            }
          }
        }
      }

      /**
       * Needs uiState.selectedNotification to be set before this screen is composed; otherwise the
       * !! throws NullPointerException. Mark-as-read and delete go to the view model's markAsRead
       * and deleteNotification.
       */
      @JvmStatic
      @Composable
      fun NotificationDetailScreen(viewModel: InboxViewModel, onBackClick: () -> Unit) {
        val uiState by viewModel.uiStateFlow.collectAsState()
        val selectedNotification: NotificationItem? = uiState.selectedNotification
        NotificationDetailContent(
          selectedNotification = selectedNotification!!,
          onMarkAsRead = viewModel::markAsRead,
          onDeleteMessage = viewModel::deleteNotification,
          onBackClick = onBackClick,
        )
      }

      /**
       * Detail view with Back and Delete in the top bar, and the date and custom text in the body.
       * Deleting takes two steps: either Delete link swaps the action row for a confirmation row,
       * where Cancel swaps it back.
       */
      @JvmStatic
      @Composable
      fun NotificationDetailContent(
        onBackClick: () -> Unit,
        selectedNotification: NotificationItem,
        onMarkAsRead: () -> Unit,
        onDeleteMessage: () -> Unit,
      ) {
        var showDeleteConfirmation by remember { mutableStateOf(false) }
        val eventForwarder = LocalEventForwarder.current
        Scaffold(
          topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
              Text(
                text = "Back",
                modifier = Modifier
                  .clickable(onClick = onBackClick)
                  .padding(LocalDimensions.current.paddingSmall),
              )
              Text(text = selectedNotification.subject.orEmpty(), modifier = Modifier.weight(1f))
              Text(
                text = "Delete",
                modifier = Modifier
                  .clickable { showDeleteConfirmation = true }
                  .padding(LocalDimensions.current.paddingSmall),
              )
            }
          },
        ) { padding ->
          Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingSmall)
          ) {
            // A null date shows as an empty line rather than the text "null".
            Text(text = selectedNotification.date?.toString().orEmpty())
            Text(
              text = selectedNotification.custom.orEmpty(),
            )
            if (showDeleteConfirmation) {
              Row {
                Text(
                  text = "Delete",
                  modifier = Modifier
                    .clickable {
                      // The order is to close the confirmation, delete the message, then call
                      // onBackClick to leave the detail screen.
                      showDeleteConfirmation = false
                      onDeleteMessage()
                      onBackClick()
                    }
                    .padding(LocalDimensions.current.paddingSmall),
                )
                Text(
                  text = "Cancel",
                  modifier = Modifier
                    .clickable { showDeleteConfirmation = false }
                    .padding(LocalDimensions.current.paddingSmall),
                )
              }
            } else {
              Row {
                Text(
                  text = "Mark as read",
                  modifier = Modifier
                    .clickable(onClick = onMarkAsRead)
                    .padding(LocalDimensions.current.paddingSmall),
                )
                Text(
                  text = "Delete",
                  modifier = Modifier
                    .clickable { showDeleteConfirmation = true }
                    .padding(LocalDimensions.current.paddingSmall),
                )
              }
            }
          }
        }
      }

      /**
       * Route for offers: collects uiState and wires setOffer and getOffers into OffersContent.
       */
      @JvmStatic
      @Composable
      fun OffersScreen(
        viewModel: OfferViewModel = hiltViewModel(),
        onBackClick: () -> Unit,
      ) {
        val uiState by viewModel.uiState.collectAsState()

        OffersContent(
          uiState = uiState,
          onSetOffer = { offer -> viewModel.setOffer(offer) },
          onGetOffers = { viewModel.getOffers() },
          onBackClick = onBackClick
        )
      }

      /**
       * Offers page that requests offers once on entry and opens an offer sheet whenever uiState
       * has a selected offer. Without a selected offer, the body shows Retry, which requests
       * offers again; with one, it shows a link that selects it.
       */
      @OptIn(ExperimentalMaterial3Api::class)
      @JvmStatic
      @Composable
      fun OffersContent(
        uiState: OffersUiState,
        onGetOffers: () -> Unit,
        onSetOffer: (Offer?) -> Unit,
        onBackClick: () -> Unit,
      ) {
        val eventForwarder = LocalEventForwarder.current
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var sheetVisible by remember { mutableStateOf(false) }
        val dimensions = LocalDimensions.current
        val typography = LocalCustomTypography.current
        var lastOffer: Offer? = null

        // Keyed on a constant, so offers are requested once each time this page enters
        // composition.
        LaunchedEffect(true) {
          onGetOffers()
        }

        val offer = uiState.selectedOffer
        // This effect only opens the sheet. The sheet's dismiss callback closes it and clears the
        // selection with onSetOffer(null).
        LaunchedEffect(offer) {
          if (uiState.selectedOffer != null) {
            sheetVisible = true
          }
        }

        // Both the flag and a non-null offer are needed, because the flag is set by the effect
        // only after the offer appears.
        if (sheetVisible && offer != null) {
          OfferBottomSheet(
            sheetState,
            offer,
            {
              sheetVisible = false
              onSetOffer(null)
            },
          )
        }

        Scaffold(
          topBar = {
            Row(
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text(text = "Back", modifier = Modifier.clickable(onClick = onBackClick))
              Text(text = "Offers")
            }
          },
        ) { innerPadding ->
          Column(
            modifier = Modifier
              .padding(innerPadding)
              .padding(horizontal = dimensions.paddingRegular),
          ) {
            Text(
              text = "Offers",
              style = typography.h3,
            )

            val currentOffer = uiState.selectedOffer
            if (currentOffer == null) {
              Text(
                text = "Retry",
                style = typography.body14,
                modifier = Modifier.clickable(onClick = onGetOffers),
              )
            } else {
              Text(
                text = "Show offer",
                style = typography.body14,
                modifier = Modifier.clickable {
                  if (lastOffer != currentOffer) {
                    lastOffer = currentOffer
                    onSetOffer(currentOffer)
                  }
                },
              )
            }
          }
        }
      }

      /**
       * Shows the onboarding screen as it is; both parameters pass straight through to
       * OnboardScreen.
       */
      @JvmStatic
      @Composable
      fun SignupScreen(
        modifier: Modifier = Modifier,
        onSignupNavigation: () -> Unit,
      ) {
        OnboardScreen(
          modifier = modifier,
          onSignupNavigation = onSignupNavigation,
        )
      }
    }
}
