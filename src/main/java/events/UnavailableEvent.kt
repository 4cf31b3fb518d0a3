package events

/**
 * Sent by the pump view model when the device position is not known, so no fueling can start.
 */
data object UnavailableEvent
