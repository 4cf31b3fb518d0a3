package app.status.event

/** What the status screen tells StatusViewModel (ActionDispatcher kind 9). */
interface StatusEvent

object RetryClicked : StatusEvent
