package prefs

/**
 * The preferences the pump screen's view model is given; it only holds them (the reserved amount
 * is saved through DarkModeSetting).
 */
class Preferences
