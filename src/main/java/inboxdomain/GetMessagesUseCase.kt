package inboxdomain

import account.actions.NotificationItem
import repository.NotificationRepository

/** The inbox messages, and marking or deleting one of them. */
class GetMessagesUseCase(private val notificationRepository: NotificationRepository) {

    suspend operator fun invoke(): List<NotificationItem> = notificationRepository.getNotifications()

    fun markAsRead(item: NotificationItem) = notificationRepository.markAsRead(item.id)

    fun delete(item: NotificationItem) = notificationRepository.delete(item.id)
}
