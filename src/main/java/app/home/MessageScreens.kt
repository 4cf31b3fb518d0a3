package app.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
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
import app.ui.theme.LocalDimensions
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
