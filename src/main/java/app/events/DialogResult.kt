package app.events

/** How a dialog of the fueling screens was left. */
sealed interface DialogResult

/** The dialog was dismissed without a choice. */
data object Dismissed : DialogResult
