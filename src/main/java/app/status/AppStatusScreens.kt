/*
 * Renders the body of a full-screen notice for a blocking backend state, choosing the icon, title
 * and message by whether the status is Maintenance and treating every other status as a required
 * update. For maintenance it adds an info line and, when present, the scheduled end time;
 * otherwise it shows a button that starts Google Play's immediate in-app update flow. The update
 * info request is made while composing, and the button's click only attaches listeners to that
 * pending task, launching the flow through an activity-result launcher whose result is ignored.
 * The elements are emitted with no layout container of their own, so the caller's layout arranges
 * them.
 */
package app.status

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.LocalSnackbarController
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import app.util.formatMedium
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import se.st1.st1mobility.R
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus
import java.time.Instant
import java.util.Date

/**
 * Full-screen message for the blocking backend states: maintenance or a required app update.
 */
@Composable
fun AppStatusContent(appStatus: AppStatus) {
    val context = LocalContext.current
    val messageHandler = LocalSnackbarController.current
    // Resolved during composition because stringResource is composable and cannot be called later
    // from the failure listener.
    val errorMessage = stringResource(R.string.app_status_error)
    val isMaintenance = appStatus is AppStatus.Maintenance
    val typography = AppTheme.typography
    val icon = if (isMaintenance) R.drawable.service_down_error else R.drawable.need_update_error
    val titleStringRes = if (isMaintenance) R.string.maintenance_title else R.string.need_update_title
    val bodyStringRes = if (isMaintenance) R.string.maintenance_message else R.string.need_update_message

    val appUpdaterManager = AppUpdateManagerFactory.create(context.applicationContext)
    // Reading appUpdateInfo starts the request now; a Play Task still calls a success listener
    // added after it has already completed, so a later click works either way.
    val appUpdateInfoTask = appUpdaterManager.appUpdateInfo
    val updateLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        NoOpDismissHandler,
    )

    Icon(
        painterResource(icon),
        "maintenance",
        Modifier.size(100.dp),
        tint = AppTheme.colors.iconTint,
    )

    Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
    Text(
        stringResource(titleStringRes),
        color = AppTheme.colors.textPrimary,
        style = typography.h4,
    )
    Spacer(Modifier.height(AppTheme.dimensions.paddingSmall))
    Text(
        stringResource(bodyStringRes),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = typography.body16,
    )
    Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))

    if (isMaintenance) {
        Text(
            stringResource(R.string.maintenance_info),
            color = AppTheme.colors.textPrimary,
            style = typography.body14Bold,
        )

        // The cast holds because this branch runs only when isMaintenance was true.
        val maintenanceStatus = (appStatus as AppStatus.Maintenance)
        val maintenanceEnd = maintenanceStatus.maintenanceEnd
        if (maintenanceEnd != null) {
            // Instant.parse accepts only an ISO-8601 instant such as a UTC time ending in Z and
            // throws DateTimeParseException otherwise, which nothing here catches.
            val maintenanceEndDateTime =
                Date.from(Instant.parse(maintenanceEnd))
            Text(
                maintenanceEndDateTime.formatMedium(),
                color = AppTheme.colors.textSecondary,
                style = typography.body16,
            )
        }
    } else {
        // Shown for any status that is not Maintenance.
        PrimaryButton(
            text = stringResource(R.string.need_update_action),
            onClick = {
                appUpdateInfoTask
                    .addOnSuccessListener { appUpdateInfo ->
                        appUpdaterManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateLauncher,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                        )
                    }
                    .addOnFailureListener {
                        // Only a failure to fetch update info shows this snackbar; a cancelled or
                        // failed update flow goes to NoOpDismissHandler and shows nothing.
                        messageHandler.showMessage(errorMessage)
                    }
            },
            eventName = "app_status_update_now",
        )
    }
}
