package app.events

/** The pump screen came to the foreground (lifecycle ON_RESUME). */
data object ScreenShown
