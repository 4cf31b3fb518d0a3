package app.events

/** How a dialog ended, as ErrorMessageHandler (mode 0) collects it. */
abstract class DialogResult

/** The dialog was dismissed without a choice. */
object Dismissed : DialogResult()
