package app.ui.events

/** A switch or checkbox turned on or off; value is its new state. */
data class ToggleChanged(val value: Boolean)
