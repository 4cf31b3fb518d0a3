package repository

import account.actions.NotificationItem
import app.home.MarketingCloudRepository
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/** The notifications of the marketing cloud inbox. */
class NotificationRepository(private val marketingCloudRepository: MarketingCloudRepository) {

    /** Waits for the SDK, refreshes the inbox and returns its messages, newest first. */
    suspend fun getNotifications(): List<NotificationItem> {
        marketingCloudRepository.inbox()
        coroutineScope {
            // Listens before the refresh starts, so its result cannot be missed.
            val refreshed = async(start = CoroutineStart.UNDISPATCHED) { marketingCloudRepository.events.first() }
            marketingCloudRepository.refreshInbox()
            refreshed.await()
        }
        return messages().map { message ->
            NotificationItem(message.id, message.subject ?: message.title, message.sendDateUtc, message.read, message.url)
        }
    }

    fun markAsRead(id: String) {
        val manager = marketingCloudRepository.inboxMessageManager ?: return
        messages().find { it.id == id }?.let { manager.setMessageRead(it) }
    }

    fun delete(id: String) {
        val manager = marketingCloudRepository.inboxMessageManager ?: return
        messages().find { it.id == id }?.let { manager.deleteMessage(it) }
    }

    private fun messages(): List<InboxMessage> =
        marketingCloudRepository.inboxMessageManager?.getMessages().orEmpty().sortedByDescending { it.sendDateUtc }
}
