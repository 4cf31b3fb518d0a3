package settings

import app.datastore.UserSettings

/**
 * A DataStore update of the user settings; kind 2 counts one more fueling not yet rated (the
 * delivery note asks for an in-app review when the counter reaches 3).
 */
class SettingsTransform(private val kind: Int) : suspend (UserSettings) -> UserSettings {
    override suspend fun invoke(settings: UserSettings): UserSettings =
        UserSettings(settings.locale, settings.unratedCounter + 1)
}
