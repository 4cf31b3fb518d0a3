package app.settings

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Puts the inbox's messages into AccountViewModel's state; the refresh is over. */
class LoadInboxMessagesCoroutine(val viewModel: AccountViewModel, val messages: List<InboxMessage>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = false, isRefreshing = false, messages = messages) }
    }
}
