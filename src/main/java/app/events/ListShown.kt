package app.events

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Sent when the permissions a pending request waited for are granted on resume; carries the
 * screen's permission launcher.
 */
data class ListShown(val launcher: ManagedActivityResultLauncher<*, *>)
