package app.settings

import account.actions.NotificationItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import inboxdomain.GetMessagesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** State of the notifications inbox: its messages and the one opened in the detail screen. */
data class InboxUiState(
    val isLoading: Boolean = false,
    val notifications: List<NotificationItem> = emptyList(),
    val selectedNotification: NotificationItem? = null,
)

/**
 * The notifications list and detail screens; both share one instance, so the detail screen shows
 * the notification selected in the list.
 */
class InboxViewModel(private val getMessagesUseCase: GetMessagesUseCase) : ViewModel() {

    private val uiState = MutableStateFlow(InboxUiState())
    val uiStateFlow: StateFlow<InboxUiState> = uiState.asStateFlow()

    fun loadMessages() {
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val notifications = getMessagesUseCase()
            uiState.update { it.copy(isLoading = false, notifications = notifications) }
        }
    }

    fun selectNotification(item: NotificationItem) {
        uiState.update { it.copy(selectedNotification = item) }
    }

    /** Marks the selected notification as read. */
    fun markAsRead() {
        val item = uiState.value.selectedNotification ?: return
        getMessagesUseCase.markAsRead(item)
        val read = NotificationItem(item.id, item.subject, item.date, true, item.url)
        uiState.update { state ->
            state.copy(selectedNotification = read, notifications = state.notifications.map { if (it.id == item.id) read else it })
        }
    }

    fun markAllAsRead() {
        uiState.value.notifications.filter { it.isRead != true }.forEach { getMessagesUseCase.markAsRead(it) }
        uiState.update { state ->
            state.copy(notifications = state.notifications.map { NotificationItem(it.id, it.subject, it.date, true, it.url) })
        }
    }

    /**
     * Deletes the selected notification from the list; it stays selected, as the detail screen
     * that shows it is still composed until it goes back to the list.
     */
    fun deleteNotification() {
        val item = uiState.value.selectedNotification ?: return
        getMessagesUseCase.delete(item)
        uiState.update { state ->
            state.copy(notifications = state.notifications.filter { it.id != item.id })
        }
    }
}
