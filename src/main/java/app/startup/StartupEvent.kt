package app.startup

/** An event of the app's session that the screens react to (FuelingStateEffect). */
sealed interface StartupEvent

/** The signed-in session is no longer valid; the screens leave for the start destination. */
data object SessionInvalidated : StartupEvent
