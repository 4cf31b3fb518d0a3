package app.events

/** The pump screen left the foreground (lifecycle ON_STOP). */
data object ScreenHidden
