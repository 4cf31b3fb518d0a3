package app.home

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.AnimatedBackground
import app.onboarding.LinkItem
import app.onboarding.MessageText
import app.onboarding.TermsCheckbox
import app.payment.ui.PaymentCardBody
import app.payment.ui.PaymentCardTopBar
import app.payment.ui.checkEvent
import app.payment3.PaymentEvent
import app.payment3.PaymentUiEvent
import app.payment3.PaymentUiState
import app.payment3.PaymentViewModel
import app.ui.compose.LoadingPlaceholder
import app.ui.compose.PrimaryButton
import app.ui.theme.LocalDimensions
import app.viewmodel.LocalSnackbarController
import app.viewmodel.LocalStoreOwner
import eu.quamera.pia.card.CardProcessActivityResultContract
import J8.V_2
import kotlinx.coroutines.launch
import m1.j0_2
import t4.l_2
import U4.t_2
import android.Manifest
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.datastore.RegistrationStatus
import app.encoders.LocalizedDropdown
import app.settings.SettingsEvent
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.ui.layout.TitleText
import app.ui.layout.ToggleSwitch
import app.ui.theme.CustomAppTheme
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography
import app.ui4.AllergenList
import app.ui4.StationRow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.components.SwitchInteractionSource
import app.filter.OptionFilter
import app.filter.StationFilter
import app.filter.ToggleFilter
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalDimensions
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
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import se.st1.st1mobility.core.model.station.StationBrand
import K.A1_2
import K.g1_2
import K.r4_2
import M.Q0_2
import M.r1_2
import Y2.b_2
import Y2.h_2
import Y2.u_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.refuel.ActionDispatcher
import app.screens.ContentItem
import app.ui.layout.ComposeHelpers
import app.ui.theme.AppColors
import app.ui.theme.ColorLocals
import app.ui.theme.CustomTypography
import app.ui.theme.DimensionLocals
import app.ui.theme.Dimensions
import app.ui.theme.TypographyLocals
import com.google.android.gms.internal.measurement.F1_2
import app.ui4.A_2
import app.ui4.r0_2
import app.ui4.z_2
import app.screens.I
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import animation.Animation
import animation.AnimationSpecs
import animation.Easings
import android.util.TypedValue
import androidx.compose.foundation.layout.LayoutWeightElement
import content.NodeContent
import dividers.Dividers
import dragging.SheetAnchorJob
import app.function.Action
import app.function.Function1
import app.function.Function2
import app.function.Function3
import gestures.Orientation
import gestures.SheetStateFactory
import canvas.Color
import canvas.Color2
import graphics.SolidColor
import host.ComposeHost
import icons.ComablesIcons
import app.events.ActionLambda
import layout.Arrangements
import app.ui4.BoxLayout
import layout.ColumnLayout
import layout.InsetsHolder
import layout.InsetsState
import layout.LayoutModifiers
import layout.RowLayout
import app.ui.layout.IconImage
import app.ui.layout.TextComposable
import node.LayoutNodes
import platform.AndroidLocals
import platform.CompositionLocals
import platform.HapticFeedback
import recompose.UpdateLambda
import restart.ActionRestart
import runtime.ComposeApplier
import runtime.Composables
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableFloatState
import runtime.MutableState
import runtime.NeverEqualPolicy
import runtime.SkippableUpdater
import runtime.StateHolder
import shape.Shapes
import ui.sheet.SheetDirection
import ui.sheet.SheetDragEndJob
import sheet.SheetDragLambda
import ui.sheet.SheetExpandJob
import ui.sheet.SheetPeekJob
import ui.sheet.SheetSnapJob
import ui.sheet.SheetState
import sheet.SheetStatusLambda
import sheet.SheetUpdate
import text.TextDefaults
import theme.AppTypography
import theme.ColorLocals
import theme.DimensionLocals
import theme.TypographyLocals
import ui.Alignments
import ui.FillSize
import ui.Modifier
import unit.DensityScope
import unit.Dp
import app.startup2.ComposeUtilsKt
import vector.Close
import vector.HorizontalLineTo
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.RelativeHorizontalLineTo
import vector.VectorDefaults
import vector.VerticalLineTo
import F0.D_2
import K.u4_2
import K.w4_2
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.m_2
import app.refuel.StationUiState
import app.refuel.StationViewModel
import app.station.StationScreenContent
import app.ui.composables.modifyIf
import app.ui.host.ComposeHost
import app.ui.screen.IntPairContent
import app.ui.settings.PaddingModifierLambda
import app.ui.theme.Colors
import app.ui.theme.ShapeDefaults
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.onboarding.LoginUiState
import app.onboarding.LoginViewModel
import app.screens.StationRow
import app.ui.locals.LocalAppContext
import app.ui.locals.LocalResourceProvider
import collections.ImmutableSortedSetBase
import collections.NaturalOrdering
import collections.SortedIterable
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.M_2
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.SortedSet
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.CompositionLocalProvider
import app.delegates.LocalEventForwarder
import app.settings.InboxViewModel
import se.st1.st1mobility.core.model.marketing.Offer

abstract class MessageScreens : j0_2 {

    abstract fun update(x: Float, y: Float, target: t_2)

    /**
     * b and c do nothing here, so subclasses only have to implement update.
     */
    override fun b() {}

    override fun c() {}

    companion object {

        @JvmField
        var cachedStore: l_2? = null

        @JvmField
        var cachedClass: Class<*>? = null

        @Composable
        @JvmStatic
        fun OnboardScreen(
            modifier: Modifier = Modifier,
            onSignupNavigation: () -> Unit,
        ) {
            val EventForwarder = LocalStoreOwner.current
            val context = LocalContext.current
            val termsLink = stringResource(2131821305)
            val isAnimating = remember { mutableStateOf(true) }
            val haptic = LocalHapticFeedback.current
            val links = listOf(
                LinkItem(stringResource(2131820634)) {
                    // The link opens the URL held in the 2131821305 string resource in whatever
                    // app handles ACTION_VIEW.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsLink)))
                }
            )
            val termsAccepted = remember { mutableStateOf(false) }
            val showTermsError = remember { mutableStateOf(false) }
            val isLoading = remember { mutableStateOf(false) }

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
                    AnimatedBackground(isAnimating.value)
                }

                // The unbounded wrapContentWidth lets this column measure at least 320dp even when
                // the parent is narrower, in which case it extends past the parent's bounds.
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
                            // Any toggle clears the error, so the message disappears as soon as
                            // the checkbox is touched again.
                            showTermsError.value = false
                        },
                        stringResource(2131820635),
                        links,
                        showTermsError.value,
                        stringResource(2131820631)
                    )

                    // Start button
                    Box(
                        modifier = Modifier.padding(LocalDimensions.current.screenPadding),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        PrimaryButton(
                            modifier = Modifier.testTag("OnboardButton"),
                            isLoading = isLoading.value,
                            text = stringResource(2131820632),
                            onClick = {
                                if (termsAccepted.value) {
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    // Nothing here resets isLoading or isAnimating, so the button
                                    // stays loading and the header animation stays stopped while
                                    // this screen remains composed.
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

        @Composable
        @JvmStatic
        fun PaymentCardExpiredScreen() {
            Column(
                modifier = Modifier.testTag("PaymentCardExpiredTag"),
            ) {
                // Keeps the message one screen padding below whatever sits above it.
                Spacer(modifier = Modifier.height(LocalDimensions.current.screenPadding))
                MessageText(text = stringResource(2131820856), highlighted = true)
            }
        }

        @Composable
        @JvmStatic
        fun PaymentCardScreen(
            modifier: Modifier = Modifier,
            viewModel: PaymentViewModel = hiltViewModel(),
            onBackNavigation: () -> Unit,
            onPaymentCardDetailNavigation: (String) -> Unit,
            onPaymentCardAddedNavigation: () -> Unit,
            enabled: Boolean = false,
        ) {
            // Each new uiState value recomposes the content below.
            val uiState by viewModel.uiState.collectAsState()
            val e = viewModel.uiEvents
            // PaymentCardContent gets state and callbacks as parameters and never reads the view
            // model itself.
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

        @Composable
        @JvmStatic
        fun PaymentCardContent(
            modifier: Modifier = Modifier,
            uiState: PaymentUiState,
            onBackNavigation: () -> Unit,
            onPaymentCardDetailNavigation: (String) -> Unit,
            onPaymentCardAddedNavigation: () -> Unit,
            onPaymentEvent: (PaymentEvent) -> Unit,
            onPaymentUiEvent: V_2<PaymentUiEvent>,
            enabled: Boolean = false,
        ) {
            val EventForwarder = LocalStoreOwner.current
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

            // Keyed on a constant, so cards are loaded once when this content enters composition
            // and not again on recomposition; leaving and re-entering composition loads them
            // again.
            LaunchedEffect(true) {
                onPaymentEvent(PaymentEvent.LoadCards)
            }

            // Reacts to one-off events emitted by the view model
            LaunchedEffect(Unit) {
                // Collection runs for as long as this content stays in composition. A CardAdded
                // event navigates away, and every other event is shown as a snackbar.
                onPaymentUiEvent.collect { event ->
                    if (event is PaymentUiEvent.CardAdded) {
                        onPaymentCardAddedNavigation()
                    } else {
                        // The snackbar is launched in the composition scope rather than awaited
                        // here, so collection moves on to the next event without waiting for the
                        // snackbar.
                        scope.launch { snackbarController.show(context, event) }
                    }
                }
            }

            // Reruns only when status changes to a different value, and a non-null status opens
            // the dialog. A status going back to null does not close it; closing is left to
            // whoever holds showDialog.
            LaunchedEffect(uiState.status) {
                if (uiState.status != null) {
                    showDialog.value = true
                }
            }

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
            // Each placeholder gets the same modifier; a count of zero or less emits nothing.
            repeat(count) {
                LoadingPlaceholder(modifier)
            }
        }

        @Composable
        fun SettingsBanner() {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(2131820887),
                    style = LocalTypography.current.h5
                )
            }
        }

        @Composable
        fun ReceiptItem(data: ReceiptMetaData, onClick: () -> Unit, enabled: Boolean = false) {
            // The tab shows as selected only when enabled is true, which is false by default.
            Tab(
                selected = enabled,
                onClick = { onClick() },
                modifier = Modifier.height(48.dp).padding(horizontal = LocalDimensions.current.paddingSmall),
                content = {
                    Text(text = data.text)
                }
            )
        }

        @Composable
        fun SettingsSection() {
            Column(modifier = Modifier.padding(vertical = LocalDimensions.current.paddingRegular)) {
                AllergenList()
                RepeatItems(Modifier.padding(vertical = LocalDimensions.current.paddingRegular), 5)
            }
        }

        @Composable
        fun SettingsRoute(
            modifier: Modifier = Modifier,
            onBackClick: () -> Unit,
            scope: SettingsViewModel = hiltViewModel(),
        ) {
            val uiState by scope.uiState.collectAsState()
            // The view model's state and event handler are passed in, so SettingsContent itself holds no
            // view model and can be driven by any SettingsUiState.
            SettingsContent(modifier, onBackClick, uiState, scope::onEvent)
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

            val postNotificationPermission = rememberPermissionState(
                permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.POST_NOTIFICATIONS else ""
            )

            // Starts off and stays off until the first resume reads the real system setting.
            var notificationsChecked by remember { mutableStateOf(false) }
            var languageDropdownExpanded by remember { mutableStateOf(false) }

            // Re-reads the system notification setting whenever the screen is resumed.
            LaunchedEffect(lifecycleOwner) {
                // The block restarts each time the screen reaches RESUMED and is cancelled when it drops
                // below, so returning from the system notification settings re-reads the current value.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    notificationsChecked = enabled
                    // The switch shows the local notificationsChecked value, not uiState, so both the
                    // local value and the view model are updated from the same system reading.
                    onSettingsEvent(SettingsEvent.OnNotificationStatusNativeChanged(enabled))
                }
            }

            // The dropdown is only composed while the flag is set. Both dismissal and selection clear it
            // so it closes.
            if (languageDropdownExpanded) {
                LocalizedDropdown(
                    uiState.supportedLocales,
                    uiState.currentLocale,
                    { languageDropdownExpanded = false },
                    { locale ->
                        onSettingsEvent(SettingsEvent.OnSelectLocale(context, locale))
                        // Cleared after the locale event is sent, so the dropdown closes once a language
                        // is picked.
                        languageDropdownExpanded = false
                    }
                )
            }

            // Keyed on the permission status, this runs on first composition and again whenever a
            // permission request changes the result.
            LaunchedEffect(postNotificationPermission.status) {
                // Snapshot the mutable status so the check runs against a stable value.
                val status = postNotificationPermission.status
                onSettingsEvent(SettingsEvent.OnNotificationStatusChanged(status.isGranted))

                // A denied permission that still allows a rationale means the user has refused once, so
                // the view model is also told that notifications are off at system level.
                if (!status.isGranted && status.shouldShowRationale) {
                    onSettingsEvent(SettingsEvent.OnNotificationStatusNativeChanged(false))
                }
            }

            showThemeDialog(
                uiState.showThemeDialog,
                { onSettingsEvent(SettingsEvent.OnDismissThemeDialog) },
                uiState.themeDialogSelection,
                { theme -> onSettingsEvent(SettingsEvent.OnSelectTheme(theme)) },
                { onSettingsEvent(SettingsEvent.OnConfirmTheme) },
            )

            Column(modifier = modifier.fillMaxSize()) {
                TitleText(
                    title = stringResource(R.string.title_settings),
                    onBackClick = { onBackClick() }
                )

                Column(modifier = Modifier.padding(LocalDimensions.current.paddingRegular)) {

                    // Notifications toggle, only for registered users.
                    if (uiState.registered == RegistrationStatus.REGISTERED) {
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
                                    // The result of this request comes back through the status-keyed
                                    // effect above, not through this callback.
                                    postNotificationPermission.launchPermissionRequest()
                                }
                            },
                        )
                    }

                    StationRow(
                        icon = 2131165417,
                        description = stringResource(R.string.select_language),
                        currentValue = uiState.currentLocale.displayLanguage,
                        onClick = { languageDropdownExpanded = true },
                        tag = "settings_language",
                    )

                    StationRow(
                        icon = 2131165457,
                        description = stringResource(R.string.select_theme),
                        currentValue = when (uiState.selectedTheme) {
                            CustomAppTheme.DARK -> stringResource(R.string.dark_desc)
                            CustomAppTheme.LIGHT -> stringResource(R.string.light_desc)
                            CustomAppTheme.PHONESETTING -> stringResource(R.string.phone_desc)
                        },
                        onClick = { onSettingsEvent(SettingsEvent.OnShowThemeDialog) }
                    )

                    StationRow(
                        icon = 2131165467,
                        description = stringResource(R.string.theme_palette),
                        currentValue = uiState.palette,
                        onClick = {},
                        trailingContent = null,
                    )
                }
            }
        }

        @Composable
        fun StationDetails(station: Station) {
            val dimensions = LocalDimensions.current
            val typography = LocalTypography.current
            // The minimum height keeps the card 136dp tall even when the station name takes a single line.
            Card(
                modifier = Modifier
                    .defaultMinSize(minHeight = 136.dp)
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = LocalColors.current.bottomSheetBackgroundColor),
                border = BorderStroke(1.dp, LocalColors.current.borderColor),
            ) {
                Column(modifier = Modifier.padding(dimensions.paddingRegular)) {
                    Text(text = station.name, style = typography.h5)
                }
            }
        }


        @JvmStatic
        @Composable
        fun showStationMarker(
            stationLocation: LatLng,
            station: Station?,
            isDarkTheme: Boolean,
        ) {
            // This initializer runs only once. A later change of stationLocation is handled by the
            // LaunchedEffect below, which animates the camera instead of jumping.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.Builder().target(stationLocation).build()
            }
            val context = LocalContext.current
            // Created once without a key, so these settings never change after the first
            // composition. Scrolling is off so the map cannot be panned away from the station.
            val mapUiSettings by remember {
                mutableStateOf(MapUiSettings(scrollGesturesEnabled = false, zoomControlsEnabled = false))
            }
            // The initial value reflects the theme at first composition only. Because remember has
            // no key, later theme switches are applied by the LaunchedEffect below.
            var mapProperties by remember {
                mutableStateOf(MapProperties(mapStyleOptions = if (isDarkTheme) loadDarkMapStyle(context) else null))
            }

            // Brands without a case, or a null station, give a null icon, so the marker falls back
            // to the default map pin.
            val markerIcon: Bitmap? = station?.let {
                when (it.brand) {
                    StationBrand.ST1 -> loadMarkerIcon(2131165422, context)
                    // The first variant is checked before the second, so a station flagged as both
                    // gets the first variant's icon.
                    StationBrand.CIRCLE_K -> when {
                        it.isFirstMarkerVariant -> loadMarkerIcon(2131165424, context)
                        it.isSecondMarkerVariant -> loadMarkerIcon(2131165425, context)
                        else -> loadMarkerIcon(2131165423, context)
                    }
                    StationBrand.OKQ8 -> loadMarkerIcon(2131165426, context)
                    StationBrand.TEXACO -> loadMarkerIcon(2131165427, context)
                    StationBrand.OTHER_GAS -> loadMarkerIcon(2131165428, context)
                    else -> null
                }
            }

            // The top half stays fully transparent, then fades to 75% black at the bottom edge.
            val gradient = Brush.verticalGradient(
                0f to Color.Transparent,
                0.5f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.75f),
            )

            // Also runs on first composition, so the dark style is loaded a second time right
            // after the initial value.
            LaunchedEffect(isDarkTheme) {
                mapProperties = MapProperties(mapStyleOptions = if (isDarkTheme) loadDarkMapStyle(context) else null)
            }
            // Restarts whenever the location changes, and pans to the new target at the current
            // zoom.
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
                    Marker(
                        state = MarkerState(position = stationLocation),
                        icon = markerIcon?.let { BitmapDescriptorFactory.fromBitmap(it) },
                    )
                }
                // Darkens the lower part of the map
                Box(modifier = Modifier.matchParentSize().background(brush = gradient))
            }
        }

        @JvmStatic
        @Composable
        fun showFilterChip(
            modifier: Modifier = Modifier,
            filter: StationFilter,
            isFilterActive: (StationFilter) -> Boolean,
            onFilterChangeClick: (StationFilter) -> Unit
        ) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickableArea { onFilterChangeClick(filter) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Read once per composition. It drives the icon tint, the bold title and the
                // control state together.
                val isActive = isFilterActive(filter)
                // Only OptionFilter and ToggleFilter carry an icon. Any other filter shows just
                // its title and control.
                val iconRes = when (filter) {
                    is OptionFilter -> filter.iconRes
                    is ToggleFilter -> filter.iconRes
                    else -> null
                }
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "Icon",
                        modifier = Modifier.size(LocalDimensions.current.iconSize),
                        tint = if (filter is ToggleFilter) {
                            if (isActive) {
                                LocalAppColors.current.activeIconTint
                            } else {
                                LocalAppColors.current.inactiveIconTint
                            }
                        } else {
                            // Unspecified applies no tint, so option icons keep their own colors
                            // whatever the selection.
                            Color.Unspecified
                        },
                    )
                }
                Text(
                    text = stringResource(filter.titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = LocalDimensions.current.contentPadding),
                    fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                    style = LocalAppTypography.current.body,
                )
                // Toggle filters get a switch; every other filter gets a radio button. The row
                // click and both controls call the same callback without a new value, so the
                // caller decides what a click does.
                if (filter is ToggleFilter) {
                    Switch(
                        checked = isActive,
                        onCheckedChange = { onFilterChangeClick(filter) },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = LocalAppColors.current.controlPrimary,
                            checkedTrackColor = LocalAppColors.current.controlSecondary,
                        ),
                        interactionSource = SwitchInteractionSource(),
                    )
                } else {
                    RadioButton(
                        selected = isActive,
                        onClick = { onFilterChangeClick(filter) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = LocalAppColors.current.controlPrimary,
                            unselectedColor = LocalAppColors.current.controlSecondary,
                        ),
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun showStationCard(
            stationId: String?,
            stationNameRecommendation: String?,
            brand: StationBrand?,
            stationAddress: String?,
            stationServices: Set<StationService>,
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
                    .padding(horizontal = LocalDimensions.current.contentPadding)
                    .padding(top = LocalDimensions.current.itemSpacing),
            ) {
                // Search field with the filter button
                Row(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.contentPadding),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)
                ) {
                    SearchField(
                        modifier = Modifier.weight(1f),
                        searchTerm = searchTerm,
                        onSearchTermChange = { onStationEvent(HomeEvent.SearchTermChanged(it)) },
                    )
                    FilterButton(
                        modifier = Modifier.wrapContentWidth(),
                        onClick = onStationFilterClick,
                    )
                }

                // Row with the active filters
                LazyRow(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.itemSpacing),
                ) {
                    // Each chip receives the same event sink, so removing a filter goes through
                    // the caller's HomeEvent handling.
                    items(filters) { filter ->
                        ActiveFilterChip(filter = filter, onStationEvent = onStationEvent)
                    }
                }
            }
            // Placed outside the padded Column, so the divider spans the full width beneath it.
            SectionDivider()
        }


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
            // Composition locals are read before the early return, so these reads happen even
            // while the sheet is hidden.
            val typography = LocalAppTypography.current
            val contentPadding = LocalDimensions.current.contentPadding
            val themes = themeMap
            // When hidden, the sheet leaves composition entirely rather than being collapsed.
            if (!visible) return

            // Swiping or tapping outside only toggles visibility. The chosen theme is saved only
            // through onSaveTheme.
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

        @JvmField
        var cameraUpdateFactory: t4.l_2? = null

        // Title and subtitle texts with a row of item icons, followed by a spacer, built directly on the composer.
        @JvmStatic
        fun SectionContent(title: String?, subtitle: String?, items: Set<ContentItem>, composer: M.n_2, changed: Int) {
            val composerImpl = composer as M.r_2
            composerImpl.X(-219598430)
            val modifier = Y.l_2.b
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            composerImpl.W(-483455358)
            val verticalArrangement = w.n_2.c
            val horizontalAlignment = Y.a_2.p
            val outerPolicy = z_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val outerKey = composerImpl.P
            val outerLocals = composerImpl.q()
            val nodeFactory = t0.k_2.b
            val outerContent = androidx.compose.ui.layout.a_2.i(fillMaxSize)
            val hasApplier = composerImpl.a is M.e_2
            if (!hasApplier) {
                M.t_2.b0()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.l0()
            }
            val setMeasurePolicy = t0.k_2.f
            A1_2.f0(composerImpl, outerPolicy, setMeasurePolicy)
            val setLocals = t0.k_2.e
            A1_2.f0(composerImpl, outerLocals, setLocals)
            val setCompositeKey = t0.k_2.g
            if (composerImpl.O || composerImpl.L() != outerKey) {
                F1_2.v(outerKey, composerImpl, outerKey, setCompositeKey)
            }
            A3.a_2.x(0, outerContent, Q0_2(composerImpl), composerImpl, 2058660585)
            val innerModifier = A_2.a(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 1.0f)
            composerImpl.W(-483455358)
            val innerPolicy = z_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val innerKey = composerImpl.P
            val innerLocals = composerImpl.q()
            val innerContent = androidx.compose.ui.layout.a_2.i(innerModifier)
            if (!hasApplier) {
                M.t_2.b0()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.l0()
            }
            A1_2.f0(composerImpl, innerPolicy, setMeasurePolicy)
            A1_2.f0(composerImpl, innerLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != innerKey) {
                F1_2.v(innerKey, composerImpl, innerKey, setCompositeKey)
            }
            A3.a_2.x(0, innerContent, Q0_2(composerImpl), composerImpl, 2058660585)
            composerImpl.W(558020621)
            if (title != null) {
                val titleStyle = (composerImpl.n(TypographyLocals.LocalTypography) as CustomTypography).h5
                r4_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composerImpl, 0, 0, 65534)
            }
            composerImpl.u(false)
            composerImpl.W(558020792)
            if (subtitle != null) {
                val subtitleStyle = (composerImpl.n(TypographyLocals.LocalTypography) as CustomTypography).body14
                r4_2.b(subtitle, null, (composerImpl.n(ColorLocals.LocalColors) as AppColors).subtitleColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65530)
            }
            composerImpl.u(false)
            composerImpl.W(4369014)
            // The icon row is emitted only for a non-empty set. A null title or subtitle is
            // likewise left out, so all three empty still leave the spacer.
            if (items.isNotEmpty()) {
                val rowModifier = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f,
                    (composerImpl.n(DimensionLocals.LocalDimensions) as Dimensions).paddingSmall, 0.0f, 0.0f, 13)
                composerImpl.W(693286680)
                val rowPolicy = r0_2.a(w.n_2.a, Y.a_2.m, composerImpl)
                composerImpl.W(-1323940314)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.q()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!hasApplier) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.p(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                A1_2.f0(composerImpl, rowPolicy, setMeasurePolicy)
                A1_2.f0(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != rowKey) {
                    F1_2.v(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                A3.a_2.x(0, rowContent, Q0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.W(558021164)
                for (item in items) {
                    val painter = M.t_2.n0(item.iconResId, composerImpl)
                    val dimensionsLocal: r1_2 = DimensionLocals.LocalDimensions
                    g1_2.a(painter, "",
                        androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.w(modifier, 0.0f,
                            0.0f, (composerImpl.n(dimensionsLocal) as Dimensions).paddingMedium, 0.0f, 11),
                            (composerImpl.n(dimensionsLocal) as Dimensions).iconSize),
                        (composerImpl.n(ColorLocals.LocalColors) as AppColors).contentColor, composerImpl, 56, 0)
                }
                F1_2.x(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            F1_2.x(composerImpl, false, false, true, false)
            composerImpl.u(false)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(modifier,
                (composerImpl.n(DimensionLocals.LocalDimensions) as Dimensions).paddingRegular), composerImpl)
            e3.l_2.D(0.0f, 0, 7, 0L, composerImpl, null)
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = I(title, subtitle, items, changed, 15)
            }
        }

        // Brand icon and title stacked in a column, skipped when its inputs are unchanged.
        @JvmStatic
        fun BrandHeader(brand: StationBrand?, title: String?, composer: M.n_2, changed: Int) {
            val composerImpl = composer as M.r_2
            composerImpl.X(1779380914)
            // When the caller leaves brand's bits at zero, they are filled from
            // composerImpl.h(brand): 4 when it reports a change, 2 otherwise.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(brand)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 0xe track brand and bits 0x70 track title, where 2 or 16 mean unchanged and 4
            // or 32 mean changed. Masking with 0x5b gives 18 only when both unchanged bits are set
            // and no other masked bit is. Only then, and only if composerImpl.C() is true, is the
            // body skipped.
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.h(title)) 32 else 16) else dirty) and 0x5b) == 18
                && composerImpl.C()
            ) {
                composerImpl.Q()
            } else {
                val fillWidth = androidx.compose.foundation.layout.d_2.c(Y.l_2.b, 1.0f)
                val horizontalAlignment = Y.a_2.q
                val startArrangement: w.e_2 = w.n_2.a
                val spacing = w.n_2.g((composerImpl.n(DimensionLocals.LocalDimensions) as Dimensions).paddingSmall)
                composerImpl.W(-483455358)
                val columnPolicy = z_2.a(spacing, horizontalAlignment, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKey = composerImpl.P
                val locals = composerImpl.q()
                val nodeFactory = t0.k_2.b
                val content = androidx.compose.ui.layout.a_2.i(fillWidth)
                if (composerImpl.a !is M.e_2) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.p(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                A1_2.f0(composerImpl, columnPolicy, t0.k_2.f)
                A1_2.f0(composerImpl, locals, t0.k_2.e)
                val setCompositeKey = t0.k_2.g
                if (composerImpl.O || composerImpl.L() != compositeKey) {
                    F1_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                A3.a_2.x(0, content, Q0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.W(109363528)
                if (brand != null) {
                    ComposeHelpers.BrandIcon(brand, composerImpl, 0)
                }
                composerImpl.u(false)
                composerImpl.W(1590729462)
                if (title != null) {
                    val titleStyle = (composerImpl.n(TypographyLocals.LocalTypography) as CustomTypography).body16Bold
                    r4_2.b(title, null, (composerImpl.n(ColorLocals.LocalColors) as AppColors).titleColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                }
                F1_2.x(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = s.y_2(changed, brand, title, 23)
            }
        }

        @JvmStatic
        fun localizeMonth(composer: M.n_2, month: String): String {
            val composerImpl = composer as M.r_2
            composerImpl.W(-1015643539)
            // Only exact English month names match. Any other text, including a different case,
            // falls back to the January resource.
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
            val localized = A1_2.j0(resId, composerImpl)
            composerImpl.u(false)
            return localized
        }

        @JvmStatic
        fun getCreateBrandState(brand: StationBrand): ActionDispatcher {
            return ActionDispatcher(7, brand)
        }

        @JvmStatic
        fun getAnyMatches(set: Set<String>, text: String): Boolean {
            // An empty set always gives false.
            return set.any { E8.l_2.O0(it, text) }
        }

        // Looks for a system content provider that serves the emoji font and builds a font request for it.
        @JvmStatic
        fun createEmojiFontConfig(context: Context): H1.x_2? {
            val packageManager = context.packageManager
            I0.j_2.i(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only providers from system applications are accepted.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest: l.r_2? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // 64 is GET_SIGNATURES. All certificates form a single set inside a
                    // one-element list.
                    val signatures = packageManager.getPackageInfo(packageName, 64).signatures
                    val list = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    }
                    l.r_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // Null when no system provider exists or when its package cannot be found.
            return if (fontRequest != null) H1.x_2(H1.w_2(context, fontRequest)) else null
        }

        // Base64 SHA1 digests of the app's signatures, joined with ':'.
        @JvmStatic
        fun getSignatureHashes(context: Context): String {
            return try {
                // 64 is PackageManager.GET_SIGNATURES.
                val signatures = context.packageManager.getPackageInfo(context.packageName, 64).signatures
                val builder = StringBuilder()
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    digest.update(signature.toByteArray())
                    // digest() resets the MessageDigest, so each signature is hashed on its own
                    // rather than cumulatively. Flag 0 is Base64.DEFAULT, which ends each encoding
                    // with a line break, so that break sits just before each ':'.
                    builder.append(Base64.encodeToString(digest.digest(), 0))
                    builder.append(":")
                }
                // Drops the trailing ':'. With no signatures the result is an empty string, the
                // same as when the package or algorithm is missing.
                if (builder.length > 0) {
                    builder.setLength(builder.length - 1)
                }
                builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            } catch (e: NoSuchAlgorithmException) {
                ""
            }
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29. Any other drawable, or null, yields
            // null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        // Reads the platform's emoji consistency set reflectively; empty when unavailable or malformed.
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                // The class is looked up by name so that its absence on a platform only leads to
                // the empty set in the catch below.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                    ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                // A single element that is not an IntArray rejects the whole set, not just that
                // element.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                set
            } catch (e: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun getStatusCodeName(errorCode: Int): String {
            // Codes without a name, such as 1, 9, 11 and 12, produce "unknown status code: "
            // followed by the number.
            return when (errorCode) {
                -1 -> "SUCCESS_CACHE"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                0 -> "SUCCESS"
                3 -> "SERVICE_DISABLED"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                else -> "unknown status code: $errorCode"
            }
        }

        @JvmStatic
        fun hasInputType(view: EditText): Boolean {
            // False only for TYPE_NULL, whose value is 0.
            return view.inputType != EditorInfo.TYPE_NULL
        }

        @JvmStatic
        fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE is Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED. An undefined or
            // zero adjustment, a null typeface, or an API level below 31 all return null rather
            // than the input typeface.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The summed weight is passed with bounds 1 and 1000, the Typeface weight range.
                // For example, 400 with an adjustment of +300 gives 700.
                return Typeface.create(typeface, U3.v_2.h(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic)
            }
            return null
        }

        @JvmStatic
        fun makeSerializable(s: h5.e_2): h5.e_2 {
            // Values that are already h5.g_2 or h5.f_2 pass through unchanged. Other Serializable
            // values are wrapped in h5.f_2, and the rest are held in the d field of a new h5.g_2.
            return when (s) {
                is h5.g_2, is h5.f_2 -> s
                is Serializable -> h5.f_2(s)
                else -> h5.g_2().apply { d = s }
            }
        }

        @JvmStatic
        fun newCameraPosition(cameraPosition: CameraPosition): s4.a_2 {
            a3.f_2.Z(cameraPosition, "cameraPosition must not be null")
            try {
                val updateFactory: j4.a_2? = cameraUpdateFactory
                a3.f_2.Z(updateFactory, "CameraUpdateFactory is not initialized")
                val request = updateFactory!!.J()
                p4.h_2.c(request, cameraPosition)
                val reply = app.screens.I(request, 7)
                // The binder is read before recycle(), and the reply is not touched after that.
                val wrapper = b4.b_2.K(reply.readStrongBinder())
                reply.recycle()
                return s4.a_2(wrapper)
            } catch (e: RemoteException) {
                // A RemoteException is rethrown wrapped, never turned into a null result.
                throw androidx.fragment.app.B_2(e)
            }
        }

        /**
         * Both persist methods lock the companion object, so they never run concurrently with each
         * other.
         */
        @JvmStatic
        @Synchronized
        fun persistEvents(events: W5.c_2?) {
            if (q3.a_2.b(MessageScreens::class.java)) return
            try {
                val editor = h_2.e()
                // Every event's state is added before the editor is handed to h_2.f. A null events
                // or a missing state throws first, so nothing is handed on, and the catch below
                // keeps the error from reaching the caller.
                for (event in events!!.r() as Set<b_2>) {
                    val state = events.o(event) ?: throw IllegalStateException("Required value was null.")
                    editor.a(event, state.c())
                }
                h_2.f(editor)
            } catch (e: Throwable) {
                q3.a_2.a(MessageScreens::class.java, e)
            }
        }

        @JvmStatic
        @Synchronized
        fun persistEvent(event: b_2?, unity: u_2?) {
            if (q3.a_2.b(MessageScreens::class.java)) return
            try {
                val editor = h_2.e()
                // A null unity throws before h_2.f is reached, and the catch below absorbs it.
                editor.a(event, unity!!.c())
                h_2.f(editor)
            } catch (e: Throwable) {
                q3.a_2.a(MessageScreens::class.java, e)
            }
        }

        // Locates the 'meta' table of the font and reads the emoji metadata list stored under 'Emji' or 'emji'.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataList(byteBuffer: MappedByteBuffer): I1.b_2 {
            // A duplicate has its own position and byte order, so seeking and switching to
            // little-endian here leave the caller's buffer as it was.
            val buffer = byteBuffer.duplicate()
            val reader = t5.c_2(buffer)
            // Skips the 4-byte sfnt version at the start of the font header.
            reader.B(4)
            // The table count is an unsigned 16-bit field. More than 100 tables is treated as a
            // malformed font and rejected before any scanning.
            val tableCount = (reader.e as ByteBuffer).short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips searchRange, entrySelector and rangeShift, three 2-byte fields, so the reader
            // lands on the first table record.
            reader.B(6)
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                val tag = (reader.e as ByteBuffer).int
                // Each table record is 16 bytes: tag, checksum, offset and length. The checksum
                // and length are skipped.
                reader.B(4)
                val offset = reader.z()
                reader.B(4)
                // 0x6D657461 is 'meta'
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // The skip is relative, so the current position is subtracted. For example, a meta
                // table at 400 read from position 60 skips 340 bytes.
                reader.B((metaOffset - (reader.e as ByteBuffer).position()).toInt())
                // Skips the meta header fields that come before the data map count.
                reader.B(12)
                val entryCount = reader.z()
                for (i2 in 0L until entryCount) {
                    val tag = (reader.e as ByteBuffer).int
                    // Data map offsets are relative to the start of the meta table, which is why
                    // metaOffset is added below. The map's length is read next and ignored.
                    val offset = reader.z()
                    reader.z()
                    // 0x456D6A69 is 'Emji', 0x656D6A69 is 'emji'
                    if (1164798569 == tag || 1701669481 == tag) {
                        (buffer as Buffer).position((offset + metaOffset).toInt())
                        val metadataList = I1.b_2()
                        // The font tables are big-endian, but the emoji metadata block is read
                        // little-endian.
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        // The first int of the block is an offset from the block start to its
                        // root. For example, a block at 1000 holding 12 puts the root at 1012.
                        val rootOffset = buffer.getInt(buffer.position())
                        metadataList.b(buffer.position() + rootOffset, buffer)
                        return metadataList
                    }
                }
            }
            // Reached when there is no 'meta' table, or when it has neither emoji tag.
            throw IOException("Cannot read metadata.")
        }


        lateinit var unityPlayer: Class<*>

        fun addPaymentCard(onAddPaymentCard: Action, composer: Composer?, changedFlags: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(-343167152)
            // Each parameter owns a three-bit slot in the flags. When the caller leaves the
            // action's slot at 0, the action is compared by instance: 4 means changed and 2 means
            // unchanged. A slot the caller already filled in is trusted as given.
            val dirty = if ((changedFlags and 0xe) == 0) (if (composerImpl.changedInstance(onAddPaymentCard)) 4 else 2) or changedFlags else changedFlags
            // The group is skipped only when the action is known to be unchanged and the composer
            // allows skipping. Otherwise the whole row is emitted again.
            if ((dirty and 0xb) == 2 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = FillSize.base
                val dimensLocal = DimensionLocals.current
                val rowModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.e(base,
                    (composerImpl.consume(dimensLocal) as Dimensions).itemHeight), 1.0f)
                composerImpl.startReplaceableGroup(-2020603643)
                val actionChanged = (dirty and 0xe) == 4
                val remembered = composerImpl.rememberedValue()
                // The click lambda is rebuilt only when the action changed or nothing is
                // remembered yet. Otherwise the same instance is reused across recompositions, so
                // the click modifier stays equal.
                val onClick = (if (actionChanged || remembered === ComposerEmpty.empty) ComposeUtilsKt.rememberAction(onAddPaymentCard, 25, composerImpl) else remembered) as Action
                composerImpl.endGroup(false)
                // Tests find this row by the tag string, so renaming it breaks those lookups.
                val clickableModifier = Composables.testTag(androidx.compose.foundation.a_2.j(rowModifier, false, onClick, 7), "AddPaymentCardTag")
                val verticalAlignment = Alignments.centerVertically
                composerImpl.startReplaceableGroup(693286680)
                val horizontalArrangement = Arrangements.start
                val rowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.compositionContext()
                val nodeFactory = LayoutNodes.factory
                val rowContent = androidx.compose.ui.layout.a_2.i(clickableModifier)
                // Emitting layout nodes requires a ComposeApplier. The check is done once here and
                // reused for the nested box, column and title row, since the applier cannot change
                // within this call.
                val validApplier = composerImpl.applier is ComposeApplier
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                // On first composition the node is created. On recomposition the existing node at
                // this position is reused, so the start and end groups must stay balanced in the
                // same order every time.
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                val setPolicy = LayoutNodes.setMeasurePolicy
                ComposeHelpers.updateNode(composerImpl, rowPolicy, setPolicy)
                val setLocals = LayoutNodes.setLocalMap
                ComposeHelpers.updateNode(composerImpl, rowLocals, setLocals)
                val setKeyHash = LayoutNodes.setKeyHash
                // The key hash is written only when the node is new or the hash moved, which
                // avoids a redundant update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    F1_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeContent.emit(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val iconBoxModifier = androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.k(base,
                    (composerImpl.consume(dimensLocal) as Dimensions).iconContainerSize), Shapes.clipShape),
                    (composerImpl.consume(ColorLocals.current) as AppColors).iconBackground, Color.defaultShape)
                val center = Alignments.center
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(center, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.compositionContext()
                val boxContent = androidx.compose.ui.layout.a_2.i(iconBoxModifier)
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, boxPolicy, setPolicy)
                ComposeHelpers.updateNode(composerImpl, boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    F1_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                NodeContent.emit(0, boxContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.d_2.k(base, (composerImpl.consume(dimensLocal) as Dimensions).iconSize)
                // One string resource serves as both the title text and the content description of
                // both icons, so changing it changes all three.
                IconImage.painterIcon(Composables.painterResource(2131165371, composerImpl), ComposeHelpers.stringResource(2131820858, composerImpl), iconModifier, 0L, composerImpl, 8, 8)
                F1_2.x(composerImpl, false, true, false, false)
                val columnModifier = androidx.compose.foundation.layout.a_2.u(base, (composerImpl.consume(dimensLocal) as Dimensions).spacing, 0.0f, 2)
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.compositionContext()
                val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, columnPolicy, setPolicy)
                ComposeHelpers.updateNode(composerImpl, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    F1_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                NodeContent.emit(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val titleRowModifier = LayoutModifiers.withFraction(base, 1.0f)
                composerImpl.startReplaceableGroup(693286680)
                val titleRowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val titleRowKeyHash = composerImpl.compoundKeyHash
                val titleRowLocals = composerImpl.compositionContext()
                val titleRowContent = androidx.compose.ui.layout.a_2.i(titleRowModifier)
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, titleRowPolicy, setPolicy)
                ComposeHelpers.updateNode(composerImpl, titleRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != titleRowKeyHash) {
                    F1_2.v(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
                }
                NodeContent.emit(0, titleRowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Layout weights must be positive. The element below also caps the weight at
                // Float.MAX_VALUE.
                if (!(1.0f > 0.0)) {
                    val message = F1_2.j("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // With a weight of 1 and fill set to true, the title takes all remaining row
                // width, which pushes the trailing icon to the row's end.
                val element = LayoutWeightElement(true, 1.0f.coerceAtMost(Float.MAX_VALUE))
                val fontWeight = TextDefaults.fontWeight
                TextComposable.text(ComposeHelpers.stringResource(2131820858, composerImpl), element, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(TypographyLocals.current) as AppTypography).bodyText, composerImpl, 196608, 0, 65500)
                IconImage.painterIcon(Composables.painterResource(2131165389, composerImpl), ComposeHelpers.stringResource(2131820858, composerImpl), null, 0L, composerImpl, 8, 12)
                F1_2.x(composerImpl, false, true, false, false)
                Dividers.divider(0.0f, 0, 7, 0L, composerImpl, null)
                F1_2.x(composerImpl, false, true, false, false)
                F1_2.x(composerImpl, false, true, false, false)
            }
            // The restart scope keeps the action and the original flags so that this function can
            // be run again on its own when its state is invalidated.
            composerImpl.endRestartGroup()?.updateScope = ActionRestart(onAddPaymentCard, changedFlags, 4)
        }

        fun resolveThemeAttribute(attr: Int, context: Context): TypedValue? {
            val outValue = TypedValue()
            // Passing true resolves theme references through to the final value. The result is
            // null when the current theme does not define the attribute.
            return if (context.theme.resolveAttribute(attr, outValue, true)) outValue else null
        }

        fun removeButton(composer: Composer?, changedFlags: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(-2123875251)
            // This function has no parameters besides the flags, so it can be skipped whenever the
            // caller passes 0 and the composer is skipping.
            if (changedFlags == 0 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = FillSize.base
                val columnModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 40f)
                val horizontalAlignment = Alignments.centerHorizontally
                val verticalArrangement = Arrangements.center
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.compositionContext()
                val nodeFactory = LayoutNodes.factory
                val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (composerImpl.applier !is ComposeApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, columnPolicy, LayoutNodes.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, locals, LayoutNodes.setLocalMap)
                val setKeyHash = LayoutNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeContent.emit(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The "Filled.Remove" vector is built once and cached.
                var icon = ComablesIcons.remove
                if (icon == null) {
                    val builder = ImageVectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidColor(Color2.defaultColor)
                    val list = ArrayList<Any>(32)
                    list.add(MoveTo(19.0f, 13.0f))
                    list.add(VerticalLineTo(5.0f))
                    list.add(RelativeHorizontalLineTo(-2.0f))
                    list.add(HorizontalLineTo(14.0f))
                    list.add(RelativeHorizontalLineTo(2.0f))
                    list.add(Close.instance)
                    ImageVectorBuilder.addPath(builder, list, fill)
                    icon = builder.build()
                    ComablesIcons.remove = icon
                }
                val tint = (composerImpl.consume(ColorLocals.current) as AppColors).handleColor
                IconImage.vectorIcon(icon, "", androidx.compose.foundation.layout.d_2.k(base, 45f), tint, composerImpl, 432, 0)
                F1_2.x(composerImpl, false, true, false, false)
            }
            // Restarting keeps the caller's flags so the skip decision above is made the same way.
            composerImpl.endRestartGroup()?.updateScope = UpdateLambda(changedFlags, 14)
        }

        fun getBooleanThemeAttribute(context: Context, attr: Int, default: Boolean): Boolean {
            val value = resolveThemeAttribute(attr, context)
            // 18 is TypedValue.TYPE_INT_BOOLEAN. Any nonzero data counts as true. An unresolved
            // attribute or one of another type yields the default.
            return if (value != null && value.type == 18) value.data != 0 else default
        }

        fun bottomSheet(
            modifier: Modifier,
            peekHeight: Float,
            onSheetStatusCallback: Function1,
            isDismissible: Boolean,
            content: Function2,
            composer: Composer?,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1884112964)
            // For each bit set in defaultFlags, the caller omitted that argument. Its slot is then
            // marked as static so it is never compared.
            val defaultModifier = defaultFlags and 1
            var sheetModifier: Modifier
            var dirty: Int
            if (defaultModifier != 0) {
                dirty = changedFlags or 6
                sheetModifier = modifier
            } else if ((changedFlags and 0xe) == 0) {
                sheetModifier = modifier
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags
            } else {
                sheetModifier = modifier
                dirty = changedFlags
            }
            val defaultPeekHeight = defaultFlags and 2
            if (defaultPeekHeight != 0) {
                dirty = dirty or 0x30
            } else if ((changedFlags and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedFloat(peekHeight)) 32 else 16)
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
                dirty = dirty or (if (composerImpl.changedBoolean(isDismissible)) 2048 else 1024)
            }
            if ((defaultFlags and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changedFlags) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            var height = peekHeight
            var dismissible = isDismissible
            // Skipping requires every slot to read unchanged: 2 + 16 + 128 + 1024 + 8192 = 9362
            // under the mask.
            if ((0xb6db and dirty) == 9362 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                sheetModifier = if (defaultModifier != 0) FillSize.base else sheetModifier
                if (defaultPeekHeight != 0) {
                    // When the caller omits the peek height, it defaults to 200 dp. An omitted
                    // dismissible flag defaults to false.
                    height = 200f
                }
                if (defaultDismissible != 0) {
                    dismissible = false
                }
                val configuration = composerImpl.consume(AndroidLocals.configuration) as Configuration
                val density = composerImpl.consume(CompositionLocals.density) as DensityScope
                val screenHeight = configuration.screenHeightDp.toFloat()
                // The three snap heights are the full screen, half the screen and the peek height.
                // For example, screenHeightDp 800 gives 400 dp for half, which at a density of 2.5
                // is 2000 px and 1000 px.
                val halfHeight = screenHeight / 2
                val screenHeightPx = density.toPx(screenHeight)
                val halfHeightPx = density.toPx(halfHeight)
                val peekHeightPx = density.toPx(height)
                composerImpl.startReplaceableGroup(-17818313)
                // The remembered slots below are read back strictly in this order on every
                // recomposition. Inserting, removing or reordering one shifts every later slot
                // onto the wrong value.
                var directionValue = composerImpl.rememberedValue()
                val empty = ComposerEmpty.empty
                val policy = NeverEqualPolicy.instance
                if (directionValue === empty) {
                    // The never-equal policy makes each write notify readers even when the same
                    // value is written again.
                    directionValue = Composables.mutableStateOf(SheetDirection.NONE, policy)
                    composerImpl.updateRememberedValue(directionValue)
                }
                val direction = directionValue as StateHolder
                var stateValue = F1_2.i(composerImpl, false, -17818243)
                if (stateValue === empty) {
                    stateValue = Composables.mutableStateOf(SheetState.NONE, policy)
                    composerImpl.updateRememberedValue(stateValue)
                }
                val sheetState = stateValue as StateHolder
                composerImpl.endGroup(false)
                val hapticFeedback = composerImpl.consume(CompositionLocals.hapticFeedback) as HapticFeedback
                composerImpl.startReplaceableGroup(-1873571424)
                val insetsCache = InsetsHolder.cache
                val imeVisible = InsetsState.current(composerImpl).ime.visible.value as Boolean
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(-17818045)
                var offsetValue = composerImpl.rememberedValue()
                if (offsetValue === empty) {
                    // The offset is seeded only once with the half-screen height in pixels, so the
                    // sheet starts half open. Later configuration changes do not reset it.
                    offsetValue = ComposeHelpers.mutableFloatStateOf(density.toPx(halfHeight))
                    composerImpl.updateRememberedValue(offsetValue)
                }
                val offset = offsetValue as MutableFloatState
                var heightValue = F1_2.i(composerImpl, false, -17817904)
                if (heightValue === empty) {
                    // The height is derived from the offset, so it updates whenever a drag or a
                    // snap moves the offset.
                    heightValue = Composables.derivedStateOf(ActionLambda(1, density, offset))
                    composerImpl.updateRememberedValue(heightValue)
                }
                val heightState = heightValue as MutableState
                var dragHeightValue = F1_2.i(composerImpl, false, -17817763)
                if (dragHeightValue === empty) {
                    dragHeightValue = Composables.mutableStateOf(Dp(0f), policy)
                    composerImpl.updateRememberedValue(dragHeightValue)
                }
                val dragHeight = dragHeightValue as StateHolder
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(-17817661)
                // The drag handler captures the density, the peek height and the screen height. It
                // is rebuilt when any of them changes so that drags never use stale limits.
                val dragChanged = composerImpl.changed(density) or ((dirty and 0x70) == 32) or composerImpl.changedFloat(screenHeight)
                var dragValue = composerImpl.rememberedValue()
                if (dragChanged || dragValue === empty) {
                    dragValue = SheetDragLambda(density, height, screenHeight, offset)
                    composerImpl.updateRememberedValue(dragValue)
                }
                val onDrag = dragValue as Function1
                composerImpl.endGroup(false)
                val draggableState = SheetStateFactory.rememberState(onDrag, composerImpl)
                val currentHeight = getOffsetDp(heightState)
                val heightDp = (heightState.value as Dp).value
                // Snapped heights animate over 250 ms, dragged heights follow almost immediately.
                val animatedHeight = Animation.animateDp(currentHeight,
                    AnimationSpecs.tween(if (!Dp.same(heightDp, screenHeight) && !Dp.same(heightDp, halfHeight) && !Dp.same(heightDp, height)) 1 else 250, Easings.standard, 2),
                    "", composerImpl, 384, 8)
                composerImpl.startReplaceableGroup(-17817034)
                // The status handler captures the IME visibility and the haptic feedback, so it is
                // rebuilt when either changes.
                val statusChanged = composerImpl.changedBoolean(imeVisible) or composerImpl.changed(hapticFeedback)
                var statusValue = composerImpl.rememberedValue()
                if (statusChanged || statusValue === empty) {
                    statusValue = SheetStatusLambda(imeVisible, hapticFeedback, dragHeight, heightState, sheetState)
                    composerImpl.updateRememberedValue(statusValue)
                }
                val onStatus = statusValue as Action
                composerImpl.endGroup(false)
                Composables.effectOf(onStatus, composerImpl)
                val currentState = sheetState.value as SheetState
                composerImpl.startReplaceableGroup(-17816771)
                val heightsChanged = composerImpl.changedFloat(halfHeightPx) or composerImpl.changedFloat(peekHeightPx) or composerImpl.changedFloat(screenHeightPx)
                val callbackFlags = dirty and 0x380
                // A callback slot of 256 means the callback instance changed. The snap job is then
                // rebuilt together with any change in the pixel heights, so it never reports to an
                // old callback.
                val snapChanged = heightsChanged or (callbackFlags == 256)
                var snapValue = composerImpl.rememberedValue()
                if (snapChanged || snapValue === empty) {
                    val snapJob = SheetSnapJob(halfHeightPx, peekHeightPx, screenHeightPx, onSheetStatusCallback, sheetState, direction, offset, null)
                    composerImpl.updateRememberedValue(snapJob)
                    snapValue = snapJob
                }
                val onSnap = snapValue as Function2
                composerImpl.endGroup(false)
                // The snap job is tied to the current sheet state and runs again when that state
                // changes.
                Composables.effect(currentState, onSnap, composerImpl)
                composerImpl.startReplaceableGroup(-17815842)
                // The expand job depends on IME visibility and the full-screen height in pixels,
                // so it is rebuilt when either changes or when the callback changes.
                val expandChanged = composerImpl.changedBoolean(imeVisible) or composerImpl.changedFloat(screenHeightPx) or (callbackFlags == 256)
                var expandValue = composerImpl.rememberedValue()
                if (expandChanged || expandValue === empty) {
                    val expandJob = SheetExpandJob(imeVisible, screenHeightPx, onSheetStatusCallback, offset, null)
                    composerImpl.updateRememberedValue(expandJob)
                    expandValue = expandJob
                }
                val onExpand = expandValue as Function2
                composerImpl.endGroup(false)
                Composables.effect(imeVisible, onExpand, composerImpl)
                composerImpl.startReplaceableGroup(-17815658)
                val dismissibleChanged = (dirty and 0x1c00) == 2048
                // A dismissible slot of 2048 means the flag changed. The peek job is then rebuilt
                // together with the half height and the callback.
                val peekChanged = composerImpl.changedFloat(halfHeightPx) or dismissibleChanged or (callbackFlags == 256)
                var peekValue = composerImpl.rememberedValue()
                if (peekChanged || peekValue === empty) {
                    val peekJob = SheetPeekJob(dismissible, halfHeightPx, onSheetStatusCallback, offset, null)
                    composerImpl.updateRememberedValue(peekJob)
                    peekValue = peekJob
                }
                val onPeek = peekValue as Function2
                composerImpl.endGroup(false)
                Composables.effect(dismissible, onPeek, composerImpl)
                val fullWidth = androidx.compose.foundation.layout.d_2.d(sheetModifier, 1.0f)
                val dimensLocal = DimensionLocals.current
                val sheetSurface = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.a_2.w(fullWidth, 0.0f, (composerImpl.consume(dimensLocal) as Dimensions).topSpacing, 0.0f, 0.0f, 13),
                                Shapes.rounded((composerImpl.consume(dimensLocal) as Dimensions).spacing, (composerImpl.consume(dimensLocal) as Dimensions).spacing)),
                            height, 1),
                        (animatedHeight.value as Dp).value),
                    (composerImpl.consume(ColorLocals.current) as AppColors).sheetBackground, Color.defaultShape)
                val orientation = Orientation.Vertical
                composerImpl.startReplaceableGroup(-17814865)
                var anchorValue = composerImpl.rememberedValue()
                if (anchorValue === empty) {
                    // The drag start and drag end handlers capture only state holders that are
                    // remembered for the lifetime of the composition. They are therefore created
                    // once and never rebuilt.
                    anchorValue = SheetAnchorJob(sheetState, heightState, dragHeight, null)
                    composerImpl.updateRememberedValue(anchorValue)
                }
                val onDragStarted = anchorValue as Function3
                var dragEndValue = F1_2.i(composerImpl, false, -17814700)
                if (dragEndValue === empty) {
                    dragEndValue = SheetDragEndJob(sheetState, heightState, dragHeight, direction, null)
                    composerImpl.updateRememberedValue(dragEndValue)
                }
                val onDragStopped = dragEndValue as Function3
                composerImpl.endGroup(false)
                val draggableModifier = SheetStateFactory.draggable(sheetSurface, draggableState, orientation, false, null, false, onDragStarted, onDragStopped, false, 156)
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.compositionContext()
                val nodeFactory = LayoutNodes.factory
                val columnContent = androidx.compose.ui.layout.a_2.i(draggableModifier)
                if (composerImpl.applier !is ComposeApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, columnPolicy, LayoutNodes.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, locals, LayoutNodes.setLocalMap)
                val setKeyHash = LayoutNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeContent.emit(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Passing 0 flags lets the handle row skip its own recomposition whenever the
                // composer is skipping.
                removeButton(composerImpl, 0)
                // The content's slot is shifted down to the lowest slot. For example, an unchanged
                // content flag of 8192 becomes 2 and a changed flag of 16384 becomes 4.
                ComposeUtilsKt.invokeContent(dirty shr 12 and 0xe, content, composerImpl, false, true)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
            }
            // The original flags are kept, so omitted arguments receive their defaults again when
            // this scope restarts.
            composerImpl.endRestartGroup()?.updateScope = SheetUpdate(sheetModifier, height, onSheetStatusCallback, dismissible, content, changedFlags, defaultFlags)
        }

        fun getThemeAttributeOrThrow(context: Context, attrName: String, attr: Int): TypedValue {
            // The message names both the caller and the attribute's resource name. If the
            // attribute id itself is unknown, getResourceName throws before this exception is
            // built.
            return resolveThemeAttribute(attr, context) ?: throw IllegalArgumentException(
                String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    attrName, context.resources.getResourceName(attr)))
        }

        fun getOffsetDp(state: MutableState): Float {
            // The state must hold a Dp. Any other value fails the cast.
            val offset = state.value as Dp
            return offset.value
        }

        // Calls UnityPlayer.UnitySendMessage by reflection so the Unity runtime stays optional.
        fun sendUnityMessage(target: String, message: String) {
            try {
                // The class lookup is cached after its first success. The method is still looked
                // up on every call.
                if (!::unityPlayer.isInitialized) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val method = unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                // UnitySendMessage is static, so the receiver passed to invoke is ignored.
                method.invoke(unityPlayer, "UnityFacebookSDKPlugin", target, message)
            } catch (e: Exception) {
                // A missing Unity runtime or a failing call is logged and swallowed, so callers
                // never see an exception from this method.
                Log.e("Y2.j", "Failed to send message to Unity", e)
            }
        }

        @JvmStatic
        fun GroupItem(iconRes: Int, composerParam: Composer?, changedFlags: Int) {
            val composer = composerParam as ComposerImpl
            composer.X(690919779)
            // Bits 1-3 (mask 14) of changedFlags describe iconRes; when all three are zero, 4 or 2
            // is filled in from composer.f(iconRes).
            val flags = if ((changedFlags and 14) == 0) {
                (if (composer.f(iconRes)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // This needs bit 1 set with bits 0 and 3 clear. For example, changedFlags 0 with
            // composer.f false gives flags 2, which qualifies.
            if ((flags and 11) == 2 && composer.C()) {
                composer.Q()
            } else {
                // Only this one id is drawn as selected: it gets the selected background, padding
                // through modifyIf, and the fixed tint e0.t_2.i instead of the theme's iconTint.
                val selected = iconRes == 2131165381
                val cardModifier = androidx.compose.foundation.layout.d_2.k(Modifier, 80.0f)
                val cardColor = if (selected) {
                    composer.W(335456161)
                    (composer.n(Colors.local) as AppColors).selectedBackground
                } else {
                    composer.W(335456209)
                    (composer.n(Colors.local) as AppColors).unselectedBackground
                }
                composer.u(false)
                val boxModifier = androidx.compose.foundation.a_2.e(cardModifier, cardColor, e0.I.a)
                val alignment = Y.a_2.h
                composer.W(733328855)
                val measurePolicy = w.t_2.c(alignment, false, composer)
                composer.W(-1323940314)
                val compositeKeyHash = composer.P
                val localMap = composer.q()
                val nodeConstructor = t0.k_2.b
                val content = androidx.compose.ui.layout.a_2.i(boxModifier)
                // The node can only be created with the expected applier.
                if (composer.a !is M.e_2) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composer.Z()
                if (composer.O) {
                    composer.p(nodeConstructor)
                } else {
                    composer.l0()
                }
                A1_2.f0(composer, measurePolicy, t0.k_2.f)
                A1_2.f0(composer, localMap, t0.k_2.e)
                val setCompositeKeyHash = t0.k_2.g
                // This runs when composer.O is set or when the stored value differs from
                // compositeKeyHash.
                if (composer.O || composer.L() != compositeKeyHash) {
                    F1_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                A3.a_2.x(0, content, Q0_2(composer), composer, 2058660585)
                val iconModifier = modifyIf(Modifier, selected, PaddingModifierLambda.instance)
                val painter = M.t_2.E0(iconRes, composer)
                composer.W(45665849)
                val iconTint = if (selected) {
                    e0.t_2.i
                } else {
                    (composer.n(Colors.local) as AppColors).iconTint
                }
                composer.u(false)
                // Every icon gets the same content description, "Group".
                g1_2.b(painter, "Group", iconModifier, iconTint, composer, 48, 0)
                F1_2.x(composer, false, true, false, false)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.k(Modifier, (composer.n(ShapeDefaults.local) as Dimensions).itemSpacing),
                    composer
                )
            }

            val scope = composer.w()
            if (scope != null) {
                // The stored lambda receives changedFlags unchanged, not the flags computed above.
                scope.d = IntPairContent(iconRes, changedFlags, 1)
            }
        }

        // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
        @JvmStatic
        fun format(template: String, vararg args: Any?): String {
            // The arguments are converted in place, in the array that was passed in.
            @Suppress("UNCHECKED_CAST")
            val os = args as Array<Any?>
            // A null becomes "null". A toString that throws is replaced by
            // "<ClassName@hexIdentityHash threw ExceptionClass>" and logged at WARNING, so one bad
            // argument never aborts the message.
            for (i in 0 until os.size) {
                val value = os[i]
                if (value == null) {
                    os[i] = "null"
                } else {
                    try {
                        os[i] = value.toString()
                    } catch (e1: Exception) {
                        val classResource = value.javaClass.name
                        val identityHash = System.identityHashCode(value)
                        val sb = StringBuilder(classResource.length + 1 + java.lang.Integer.toHexString(identityHash).length)
                        sb.append(classResource).append("@").append(java.lang.Integer.toHexString(identityHash))
                        val name = sb.toString()
                        val className = "com.google.common.base.Strings"
                        val methodName = "lenientToString"
                        val loggerName = className
                        val logger = Logger.getLogger(loggerName)
                        val level = Level.WARNING
                        val sourceClassName = className
                        val sourceMethodName = methodName
                        val logger2 = logger
                        // The log record names the given class and method as its source, whatever
                        // class actually calls format.
                        logger2.logp(level, sourceClassName, sourceMethodName, "Exception during lenientFormat for $name", e1)
                        val className2 = e1.javaClass.name
                        os[i] = "<$name threw $className2>"
                    }
                }
            }

            // This is only a starting capacity of 16 characters per argument; the builder grows if
            // the values are longer.
            val lengthValue = template.length + os.size * 16
            val builder = StringBuilder(lengthValue)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < os.size) {
                // Placeholders are matched left to right from templateStart, so a "%s" inside an
                // inserted argument is never expanded. format("a=%s b=%s", 1) gives "a=1 b=%s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(os[argIndex++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)
            // Extra arguments are appended after the text: format("x=%s", 1, 2, 3) gives "x=1 [2,
            // 3]". With no arguments the template comes back unchanged, "%s" included.
            if (argIndex < os.size) {
                builder.append(" [")
                builder.append(os[argIndex++])
                while (argIndex < os.size) {
                    builder.append(", ")
                    builder.append(os[argIndex++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun TitleText(modifierParam: Modifier?, title: String, composerParam: Composer?, changedFlags: Int, defaultFlags: Int) {
            var modifier = modifierParam
            val composer = composerParam as ComposerImpl
            composer.X(-618069498)
            val noModifier = defaultFlags and 1
            // A defaulted modifier (defaultFlags bit 1) sets 6 directly and a defaulted title sets
            // 48; otherwise the bits come from composer.h.
            var flags = if (noModifier != 0) {
                changedFlags or 6
            } else if ((changedFlags and 14) == 0) {
                changedFlags or (if (composer.h(modifier)) 4 else 2)
            } else {
                changedFlags
            }
            if ((defaultFlags and 2) != 0) {
                flags = flags or 48
            } else if ((changedFlags and 112) == 0) {
                flags = flags or (if (composer.h(title)) 32 else 16)
            }
            // Mask 91 covers bits 0, 1, 3, 4 and 6; the value 18 requires bits 1 and 4 set and the
            // rest clear.
            if ((flags and 91) == 18 && composer.C()) {
                composer.Q()
            } else {
                if (noModifier != 0) {
                    modifier = Modifier
                }

                // The title's bits (mask 112) shift down by 3 to mask 14, because title is the
                // first argument of r4_2.b.
                r4_2.b(title, androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, 0.0f, 0.0f, 20.0f, 7), 0L, 0L, null, D_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.n(w4_2.a) as u4_2).k, composer, (flags shr 3 and 14) or 196608, 0, 65500)
            }

            val scope = composer.w()
            if (scope != null) {
                scope.d = TextComposable(modifier, title, changedFlags, defaultFlags, 1)
            }
        }

        @JvmStatic
        fun escapeBytes(input: n4.L_2): String {
            // The capacity is only the input length; escapes make the result longer, up to four
            // characters per byte.
            val builder = StringBuilder(input.h())
            var i = 0
            while (i < input.h()) {
                val b = input.f(i)
                val unsignedByte = b.toInt()
                when (unsignedByte) {
                    92 -> builder.append("\\\\")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    else -> {
                        // Only 32..126 is copied as is; the backslash, double quote and apostrophe
                        // are caught above first.
                        if (unsignedByte >= 32 && unsignedByte <= 126) {
                            builder.append(unsignedByte.toChar())
                        } else {
                            // Three-digit octal escape
                            builder.append('\\')
                            // The masks keep only the low 8 bits, so -1 becomes "\377" and 200
                            // becomes "\310" (3*64 + 1*8 + 0).
                            builder.append(((unsignedByte ushr 6 and 3) + 48).toChar())
                            builder.append(((unsignedByte ushr 3 and 7) + 48).toChar())
                            builder.append(((unsignedByte and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }

            return builder.toString()
        }

        @JvmStatic
        fun StationScreen(
            modifierParam: Modifier?,
            stationViewModelParam: StationViewModel?,
            onFoodNavigation: () -> Unit,
            onCarWashNavigation: () -> Unit,
            onLoginNavigate: () -> Unit,
            onNearestStationNavigate: (Any?) -> Unit,
            onOffersNavigate: () -> Unit,
            onRefuelNavigate: (Any?) -> Unit,
            onStationMapClick: () -> Unit,
            composerParam: Composer?,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            var modifier = modifierParam
            var stationViewModel = stationViewModelParam
            val composer = composerParam as ComposerImpl
            composer.X(-673822589)
            // Each parameter owns three bits of the flags, starting at bit 1: mask 14 for
            // modifier, 112 for the view model, 896 for onFoodNavigation, each mask eight times
            // the last. A defaulted parameter gets a fixed pattern from its defaultFlags bit
            // instead of a composer check.
            val noModifier = defaultFlags and 1
            val dflFlags = if (noModifier != 0) {
                changedFlags or 6
            } else if ((changedFlags and 14) == 0) {
                (if (composer.h(modifier)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            val noViewModel = defaultFlags and 2
            val dfl = if (noViewModel != 0) {
                dflFlags or 16
            } else {
                dflFlags
            }
            val dfl2 = if ((defaultFlags and 4) != 0) {
                dfl or 384
            } else if ((changedFlags and 896) == 0) {
                dfl or (if (composer.j(onFoodNavigation)) 256 else 128)
            } else {
                dfl
            }
            val dfl3 = if ((defaultFlags and 8) != 0) {
                dfl2 or 3072
            } else if ((changedFlags and 7168) == 0) {
                dfl2 or (if (composer.j(onCarWashNavigation)) 2048 else 1024)
            } else {
                dfl2
            }
            val dfl4 = if ((defaultFlags and 16) != 0) {
                dfl3 or 24576
            } else if ((changedFlags and 57344) == 0) {
                dfl3 or (if (composer.j(onLoginNavigate)) 16384 else 8192)
            } else {
                dfl3
            }
            val dfl5 = if ((defaultFlags and 32) != 0) {
                dfl4 or 196608
            } else if ((changedFlags and 458752) == 0) {
                dfl4 or (if (composer.j(onNearestStationNavigate)) 131072 else 65536)
            } else {
                dfl4
            }
            val dfl6 = if ((defaultFlags and 64) != 0) {
                dfl5 or 1572864
            } else if ((changedFlags and 3670016) == 0) {
                dfl5 or (if (composer.j(onOffersNavigate)) 1048576 else 524288)
            } else {
                dfl5
            }
            val dfl7 = if ((defaultFlags and 128) != 0) {
                dfl6 or 12582912
            } else if ((changedFlags and 29360128) == 0) {
                dfl6 or (if (composer.j(onRefuelNavigate)) 8388608 else 4194304)
            } else {
                dfl6
            }
            val dfl8 = if ((defaultFlags and 256) != 0) {
                dfl7 or 100663296
            } else if ((changedFlags and 234881024) == 0) {
                dfl7 or (if (composer.j(onStationMapClick)) 67108864 else 33554432)
            } else {
                dfl7
            }
            var dflDefault = dfl8
            // This path needs the view model defaulted (noViewModel == 2) and the masked flags to
            // equal 38347922; otherwise the else branch runs.
            if (noViewModel == 2 && (dfl8 and 191739611) == 38347922 && composer.C()) {
                composer.Q()
            } else {
                composer.S()
                if ((changedFlags and 1) != 0 && !composer.B()) {
                    composer.Q()
                    if (noViewModel != 0) {
                        // The view model bits are cleared here too, as in the creation path, so
                        // both branches pass the same flags on.
                        dflDefault = dfl8 and 112.inv()
                    }
                } else {
                    if (noModifier != 0) {
                        modifier = Modifier
                    }

                    if (noViewModel != 0) {
                        // Obtain the view model from the current ViewModelStoreOwner.
                        composer.W(1890788296)
                        val owner = Q1.b_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val factory = U3.v_2.o(owner, composer)
                        composer.W(1729797275)
                        // Owners that are m_2 supply their own creation extras; any other owner
                        // gets P1.a_2.b.
                        val extras = if (owner is m_2) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            P1.a_2.b
                        }
                        val created = k5.b_2.i0(StationViewModel::class.java, owner, factory, extras, composer)
                        composer.u(false)
                        composer.u(false)
                        stationViewModel = created as StationViewModel
                        // Once the view model is supplied here, the 16 set for it as a defaulted
                        // argument is cleared before the flags are passed on.
                        dflDefault = dfl8 and 112.inv()
                    }
                }

                composer.v()
                // This throws a NullPointerException when no view model was passed and the
                // creation branch was not taken.
                val viewModel = stationViewModel!!
                val uiState = M.t_2.D(viewModel.uiState, composer)
                val actionHandler = ActionDispatcher(0, viewModel)
                val state = uiState.value as StationUiState
                val shiftedFlags = dflDefault shl 3
                // Shifting by 3 moves each lambda's three bits up one slot, because homeScreen
                // takes actionHandler and state after modifier. For example, onFoodNavigation's
                // bits at mask 896 land at mask 7168, the fourth slot. The modifier bits (mask 14)
                // stay where they are.
                val value = (dflDefault and 14) or 1073742336 or (shiftedFlags and 7168) or (shiftedFlags and 57344) or (shiftedFlags and 458752) or (shiftedFlags and 3670016) or (shiftedFlags and 29360128) or (shiftedFlags and 234881024)

                // onStationMapClick is the eleventh argument, so its bits (mask 234881024, bits
                // 25-27) move to the low slot of the second flags word: shift right by 24, then
                // mask 14.
                homeScreen(modifier, actionHandler, state, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate, onOffersNavigate, onRefuelNavigate, viewModel.homeState, onStationMapClick, composer, value, dflDefault shr 24 and 14, 0)
            }

            val scope = composer.w()
            if (scope != null) {
                // The stored lambda receives the resolved modifier and view model, but the
                // caller's original changedFlags and defaultFlags.
                scope.d = StationScreenContent(modifier, stationViewModel, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate, onOffersNavigate, onRefuelNavigate, onStationMapClick, changedFlags, defaultFlags)
            }
        }

        @JvmStatic
        fun getTableColumns(sqLiteDatabase: SQLiteDatabase, tableName: String?): HashSet<String> {
            val hashSet = HashSet<String>()
            // LIMIT 0 returns no rows, but the cursor still carries the column names.
            val cursor = sqLiteDatabase.rawQuery("SELECT * FROM $tableName LIMIT 0", null)
            try {
                Collections.addAll(hashSet, *cursor.columnNames)
            } finally {
                cursor.close()
            }

            // Being a set, the result keeps no column order, and duplicate names collapse.
            return hashSet
        }


        @OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
        @Composable
        fun homeScreen(
            modifier: Modifier = Modifier,
            onHomeEvent: (HomeEvent) -> Unit,
            uiState: StationUiState,
            onFoodNavigation: () -> Unit,
            onCarWashNavigate: () -> Unit,
            onLoginNavigate: () -> Unit,
            onNearestStationNavigate: (StationPrefillData) -> Unit,
            onOffersNavigate: () -> Unit,
            onRefuelNavigate: (RefuelIntentData) -> Unit,
            onRefuelFlow: Flow<Boolean>,
            onStationMapClick: () -> Unit,
        ) {
            val resourceProvider = LocalResourceProvider.current
            val context = LocalAppContext.current
            val locationPermissionState = rememberMultiplePermissionsState(permissions = listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )

            val notificationPermissionState = rememberPermissionState(
                permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.POST_NOTIFICATIONS
                } else {
                    ""
                }
            )

            val lifecycle = LocalLifecycleOwner.current.lifecycle

            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val themeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            var isCardShowing by remember { mutableStateOf(false) }
            var showThemeDialog by remember { mutableStateOf(false) }
            var showPermissionsDialog by remember { mutableStateOf(false) }
            var isStationModalShowing by remember { mutableStateOf(false) }

            LaunchedEffect(
                key1 = lifecycle,
                block = {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (locationPermissionState.allPermissionsGranted) {
                            onHomeEvent(
                                HomeEvent.FetchNearestStation(
                                    latitude = null,
                                    longitude = null
                                )
                            )
                        }
                    }
                }
            )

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

            LaunchedEffect(
                key1 = locationPermissionState.allPermissionsGranted,
                key2 = locationPermissionState.shouldShowRationale,
                block = {
                    if (locationPermissionState.allPermissionsGranted) {
                        onHomeEvent(
                            HomeEvent.FetchNearestStation(
                                latitude = null,
                                longitude = null
                            )
                        )
                    } else {
                        showPermissionsDialog = true
                    }
                }
            )

            LaunchedEffect(
                key1 = notificationPermissionState.status,
                block = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Reports the current grant each time the status changes, not only when it is
                        // first granted.
                        onHomeEvent(HomeEvent.NotificationPermissionResult(notificationPermissionState.status.isGranted))
                    }
                }
            )

            val marketingItem = uiState.marketingItem

            LaunchedEffect(
                key1 = marketingItem,
                block = {
                    if (uiState.marketingItem != null) {
                        isStationModalShowing = true
                    } else {
                        isStationModalShowing = false
                    }
                }
            )

            // Both are checked so the row is never built from a null item, even in a frame where the
            // flag is still true.
            if (isStationModalShowing && marketingItem != null) {
                StationRow(
                    sheetState = sheetState,
                    uiState = marketingItem,
                    onCancel = { isStationModalShowing = false }
                )
            }

            ShowNearestStationCard(
                onDismiss = { isCardShowing = false },
                onRefuelNavigate = { onStationMapClick() },
                isVisible = isCardShowing,
            )
            if (showThemeDialog) {
                ShowThemeDialog(
                    onEnable = { onRefuelNavigate(it) },
                    onDismiss = { showThemeDialog = false },
                    sheetState = themeSheetState,
                    secondStateUi = uiState.refuelSheetData
                )
            }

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

        fun resetDatabasePermissions(
            helper: PendingState,
            sqLiteDatabase: SQLiteDatabase,
        ) {
            // Only takes and releases the class lock; the file changes below run outside it.
            synchronized(M_2::class.java) {}
            // Read and write are first cleared for everyone and then granted to the owner only, so the
            // file ends up owner-only read/write. Running the owner grants first would have them wiped
            // by the clears.
            val path = sqLiteDatabase.getPath()
            val level = L_2.a
            val file = File(path)
            val setReadable = file.setReadable(false, false)
            val warningLog = helper.warningLog
            // A failed permission change is only logged. The method carries on and never throws, so
            // later steps still run on a partial result.
            if (!setReadable) {
                warningLog.log("Failed to turn off database read permission")
            }
            if (!file.setWritable(false, false)) {
                warningLog.log("Failed to turn off database write permission")
            }
            if (!file.setReadable(true, true)) {
                warningLog.log("Failed to turn on database read permission for owner")
            }
            if (!file.setWritable(true, true)) {
                warningLog.log("Failed to turn on database write permission for owner")
            }
        }

        @Composable
        fun infoBox(
            text: String,
        ) {
            val padding = LocalDimensions.current.defaultPadding
            // The clip on the outer Box rounds the corners of the Row's rectangular background.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalDimensions.current.cornerRadius))
                    .testTag("InfoBox")
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LocalColors.current.surface,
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
                        tint = LocalColors.current.onSurfaceVariant
                    )
                    Text(
                        text = text,
                        modifier = Modifier.padding(padding),
                        color = LocalColors.current.onSurface,
                        style = LocalTypography.current.bodyMedium
                    )
                }
            }
        }

        fun verifyTable(
            helper: PendingState,
            db: SQLiteDatabase,
            tableName: String,
            createTableStatement: String,
            requiredColumns: String,
            columnsToAdd: Array<String>?,
        ) {
            val t = helper
            var exists = false
            try {
                // `exists` is true only when the cursor has at least one row named `tableName`. If the
                // query throws, it stays false and the create statement below runs anyway.
                exists = db.query(
                    "SQLITE_MASTER",
                    arrayOf("name"),
                    "name=?",
                    arrayOf(tableName),
                    null,
                    null,
                    null
                ).use { cursor ->
                    cursor.moveToFirst()
                }
            } catch (e: SQLiteException) {
                t.warningLog.logWithValues(tableName, e, "Error querying for table")
            }

            if (!exists) {
                // This runs outside both try blocks, so if the create statement fails, the exception
                // propagates without the "just created" error log.
                db.execSQL(createTableStatement)
            }
            try {
                val dbColumns = getTableColumns(db, tableName)
                // `dropLastWhile` drops empty pieces left by trailing commas, e.g. "id,name," gives
                // [id, name]. A duplicated name fails on its second `remove` and throws.
                for (column in requiredColumns.split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                    // Each matched column is removed, so whatever is left in `dbColumns` at the end is
                    // an extra column.
                    if (!dbColumns.remove(column)) {
                        throw SQLiteException("Table $tableName is missing required column: $column")
                    }
                }
                // columnsToAdd holds pairs: a column name followed by the statement that adds it.
                if (columnsToAdd != null) {
                    // Only even indices are read as names, and each one reads the entry after it, so
                    // the array must have even length. For example, ["age", "ALTER TABLE t ADD age"]
                    // adds `age` only when the table lacks it.
                    for (i in columnsToAdd.indices step 2) {
                        if (!dbColumns.remove(columnsToAdd[i])) {
                            db.execSQL(columnsToAdd[i + 1])
                        }
                    }
                }
                // No leftover columns means the table matches exactly; extra columns are only logged,
                // never dropped.
                if (dbColumns.isEmpty()) {
                    return
                }
                t.warningLog.logWithValues(tableName, TextUtils.join(", ", dbColumns), "Table has extra columns. table, columns")
            } catch (e: SQLiteException) {
                helper.errorLog.logWithValue(tableName, "Failed to verify columns on table that was just created")
                throw e
            }
        }

        @Composable
        fun signUpScreen(
            viewModel: LoginViewModel = hiltViewModel(),
            onBackClick: () -> Unit = {},
            onFillInformationNavigation: () -> Unit = {},
            onMarketingPermissionNavigation: () -> Unit = {},
            onEmailSentNavigation: () -> Unit = {},
        ) {
            // `.value` is read during composition, so each new state from the view model recomposes
            // this screen.
            val uiState = viewModel.uiState.collectAsState().value

            signUpScaffold(
                onBackClick = onBackClick,
                onEmailSentNavigation = onEmailSentNavigation,
                onFillInformationNavigation = onFillInformationNavigation,
                onUserEvent = viewModel::loginEvent,
                onGoogleLoginEvent = viewModel::googleLoginEvent,
                onMarketingPermissionNavigation = onMarketingPermissionNavigation,
                accountTypeFlow = viewModel.phoneEventFlow,
                userTypeFlow = viewModel.emailEventFlow,
                uiState = uiState
            )
        }

        fun hasSameComparator(
            iterable: Iterable<*>,
            comparator: Comparator<*>,
        ): Boolean {
            val ownComparator: Comparator<*> = when (iterable) {
                // A sorted set without a comparator uses natural ordering.
                is SortedSet<*> -> iterable.comparator() ?: NaturalOrdering.INSTANCE
                is SortedIterable<*> -> (iterable as ImmutableSortedSetBase<*>).comparator
                else -> return false
            }
            // Comparators are matched with `equals`, so two distinct but equal comparator objects
            // count as the same.
            return comparator == ownComparator
        }

        @Composable
        fun signUpScaffold(
            modifier: Modifier = Modifier,
            uiState: LoginUiState,
            onBackClick: () -> Unit,
            onEmailSentNavigation: () -> Unit,
            onFillInformationNavigation: () -> Unit,
            onUserEvent: (UserEvents) -> Unit,
            onGoogleLoginEvent: (GoogleLoginData) -> Unit,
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

      // Null-safe equality check.
      @JvmStatic
      fun areEqual(first: Any?, second: Any?): Boolean {
        // The identity check returns true for two nulls or the same instance without calling
        // equals.
        if (first === second) {
          return true
        }
        // A null first with a non-null second gives false. A null second is passed on to equals,
        // which must return false for it.
        return first != null && first.equals(second)
      }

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
        // The checked state uses the button style, so an active row reads heavier than an inactive
        // one.
        val textStyle =
          if (checked) {
            LocalTypography.current.button14
          } else {
            LocalTypography.current.body14
          }
        val haptic = LocalHapticFeedback.current
        Row(
          modifier = modifier,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Turning off minimum interactive size enforcement lets the Switch keep its own size
          // instead of being padded out to the 48dp touch target, so the row stays compact.
          CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Text(
              text = text,
              style = textStyle,
            )
            // The haptic only fires on a user toggle, before the callback. A change to checked
            // from outside does not trigger it.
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

      @JvmStatic
      @Composable
      fun EmailActionRow(onClick: () -> Unit, enabled: Boolean = false) {
        // The colour follows the same flag that turns off clicking below.
        val styleColor =
          if (enabled) {
            LocalColors.current.secondary
          } else {
            LocalColors.current.primary
          }
        val label = stringResource(2131820847)

        // The fixed 48dp height keeps the tappable area usable even though the text and icon are
        // smaller.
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
              modifier = Modifier.thenIf(!enabled) { clickable(onClick = onClick) },
              horizontalArrangement = Arrangement.spacedBy(4.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text(
                text = label,
                color = styleColor,
                style = LocalTypography.current.label14,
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

      @JvmStatic
      @Composable
      fun NotificationDetailScreen(viewModel: InboxViewModel, onBackClick: () -> Unit) {
        // collectAsState recomposes this screen on every new uiState emission.
        val uiState by viewModel.uiStateFlow.collectAsState()
        val selectedNotification: NotificationItem? = uiState.selectedNotification
        // Precondition: a notification must be selected before this screen is composed. A null
        // selectedNotification throws NullPointerException during composition.
        NotificationDetailContent(
          selectedNotification = selectedNotification!!,
          onMarkAsRead = viewModel::markAsRead,
          onDeleteMessage = viewModel::deleteNotification,
          onBackClick = onBackClick,
        )
      }

      @JvmStatic
      @Composable
      fun NotificationDetailContent(
        onBackClick: () -> Unit,
        selectedNotification: NotificationItem,
        onMarkAsRead: () -> Unit,
        onDeleteMessage: () -> Unit,
      ) {
        // The confirmation flag is held only by remember, so it starts false again each time this
        // screen enters composition.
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
              Text(text = selectedNotification.subject, modifier = Modifier.weight(1f))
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
            Text(text = selectedNotification.date)
            Text(
              text = selectedNotification.custom,
            )
            // The confirmation row replaces the normal action row, so Mark as read cannot be
            // tapped while a delete is pending.
            if (showDeleteConfirmation) {
              Row {
                Text(
                  text = "Delete",
                  modifier = Modifier
                    .clickable {
                      // The confirmation is cleared and the delete issued before navigating back,
                      // so the delete request is not lost when this composition leaves.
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

      @JvmStatic
      @Composable
      fun OffersScreen(
        viewModel: OffersViewModel = hiltViewModel(),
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
        val typography = LocalTypography.current
        var lastOffer: Offer? = null

        // The key never changes, so offers are fetched once when this enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
          onGetOffers()
        }

        val offer = uiState.offer
        // Keyed on the offer, so this reruns whenever a new offer arrives. A null offer does not
        // hide the sheet here; only the dismiss callback clears sheetVisible.
        LaunchedEffect(offer) {
          if (uiState.offer != null) {
            sheetVisible = true
          }
        }

        // The sheet is shown only while it is both marked visible and has an offer to display.
        if (sheetVisible && offer != null) {
          OfferBottomSheet(
            sheetState,
            offer,
            {
              // Dismissing hides the sheet and clears the offer through onSetOffer(null). Once
              // uiState reflects that, the content switches to the Retry branch below.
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

            // With no offer loaded, the Retry text calls onGetOffers to fetch again.
            val currentOffer = uiState.offer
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

      @JvmStatic
      @Composable
      fun SignupScreen(
        modifier: Modifier = Modifier,
        onSignupNavigation: () -> Unit,
      ) {
        // Forwards both arguments unchanged to OnboardScreen.
        OnboardScreen(
          modifier = modifier,
          onSignupNavigation = onSignupNavigation,
        )
      }
    }
}
