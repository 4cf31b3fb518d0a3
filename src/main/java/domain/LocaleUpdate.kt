package domain

import app.datastore.UserSettings
import java.util.Locale
import kotlin.coroutines.Continuation

/** The settings store's update that keeps the chosen locale (its language tag); the rest stays. */
class LocaleUpdate(
    private val locale: Locale,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (UserSettings) -> UserSettings {

    override suspend fun invoke(settings: UserSettings): UserSettings =
        UserSettings(locale.toLanguageTag(), settings.unratedCounter)
}
