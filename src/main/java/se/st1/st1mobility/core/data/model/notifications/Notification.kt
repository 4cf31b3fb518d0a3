/*
 * Immutable value holding one notification's id, date text, titles and read flag.
 */
package se.st1.st1mobility.core.data.model.notifications

data class Notification(
    val id: String,
    val date: String,
    val title: String,
    val subTitle: String,
    val isRead: Boolean,
)
