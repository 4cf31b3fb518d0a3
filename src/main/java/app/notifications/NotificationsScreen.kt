/*
 * Collects the inbox view model's state, starts a load when the screen enters composition, and
 * draws a header, the mark-all-read row, a spinner while loading and the lazy list of messages.
 * Clicking a message selects it in the view model, hands it to the caller, then forwards a click
 * event with its id through the screen's event forwarder. Marking all read is wrapped in
 * TrackedAction with that same forwarder. With no messages, the all-read check is true.
 */
package app.notifications

import account.actions.NotificationItem
import analytics.NotificationClickEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.delegates.LocalEventForwarder
import app.home.MessageScreens
import app.settings.InboxViewModel
import app.tracking.TrackedAction
import se.st1.st1mobility.R

/**
 * The notifications inbox (notifications_route): the messages, newest first, and the row that marks
 * them all read. Picking a message selects it in [viewModel] and opens the detail screen through
 * [onNotificationClick].
 */
@Composable
fun NotificationsScreen(
    viewModel: InboxViewModel,
    onNotificationClick: (NotificationItem) -> Unit,
    onBackClick: () -> Unit,
) {
    // Each emission of the state flow recomposes the screen; the list, the spinner and the read
    // flag all come from this one value.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val tracker = LocalEventForwarder.current
    // Keyed on Unit, the load runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMessages()
    }
    Column(modifier = Modifier.fillMaxSize().testTag("NotificationsScreen")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Back", modifier = Modifier.clickable(onClick = onBackClick).padding(16.dp))
            Text(text = stringResource(R.string.change_notifications))
        }
        // Marking all read is offered while some message is unread.
        MessageScreens.EmailActionRow(
            onClick = TrackedAction({ viewModel.markAllAsRead() }, tracker),
            isRead = uiState.notifications.all { it.isRead == true },
        )
        // The spinner sits above the list and does not hide messages that are already loaded.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        LazyColumn {
            // No key is given, so rows are identified by their position in the list.
            items(uiState.notifications) { item ->
                NotificationRow(item.subject, item.date?.toString(), item.isRead ?: false) {
                    // Order matters: the message is selected before the caller navigates, and the
                    // analytics event is sent last.
                    viewModel.selectNotification(item)
                    onNotificationClick(item)
                    tracker.forward(NotificationClickEvent("notification_center_select_message", item.id))
                }
            }
        }
    }
}
