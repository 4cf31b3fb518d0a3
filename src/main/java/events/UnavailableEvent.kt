package events

/**
 * Sent by the pump view model when the chosen pump cannot take a fueling now.
 */
data object UnavailableEvent
