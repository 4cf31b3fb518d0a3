package app.settings

import com.salesforce.marketingcloud.messages.inbox.InboxMessage

/** AccountViewModel's state: the inbox messages and whether the user is logged out. */
data class RegistrationState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val isRefreshing: Boolean,
    val messages: List<InboxMessage>,
    val selectedMessage: InboxMessage?,
    val isLoggedOutState: Boolean,
)
