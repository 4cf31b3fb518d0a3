package db

import androidx.datastore.core.DataStore
import app.datastore.UserSettings
import kotlinx.coroutines.flow.first
import se.st1.st1mobility.core.model.localization.RegionLocale
import java.util.Locale

/**
 * The languages the app offers and the one the user chose, kept in the user settings DataStore
 * (a null locale there means none was chosen yet).
 */
class ConfigRepository(private val userSettings: DataStore<UserSettings>) {

    /** One locale for each region locale of the app, in the enum's order. */
    fun supportedLocales(): List<Locale> = RegionLocale.entries.map { Locale.forLanguageTag(it.value) }

    /** The stored choice, or null when the user has not chosen a language. */
    suspend fun selectedLocale(): Locale? = userSettings.data.first().locale?.let { Locale.forLanguageTag(it) }

    /** Stores the chosen locale and keeps the other settings. */
    suspend fun updateLocale(locale: Locale) {
        userSettings.updateData { UserSettings(locale.toLanguageTag(), it.unratedCounter) }
    }
}
