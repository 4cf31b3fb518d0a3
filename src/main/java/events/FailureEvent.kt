package events

/**
 * Sent by the pump view model when the backend refused to start the fueling; code is the
 * backend's error code, when it gave one.
 */
data class FailureEvent(val code: Int?)
