package app.settings

/** Asks the settings screen to load its values. */
object LoadSettings
