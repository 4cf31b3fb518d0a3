package events

/**
 * Sent by the delivery note view model when the delivery note could not be loaded.
 */
data object LoadFailedEvent
