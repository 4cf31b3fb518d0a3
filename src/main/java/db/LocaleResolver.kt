/*
 * Chooses the app locale from a saved language tag, the supported-locale list and the device
 * country. resolveLocale takes the saved tag from the login store's first emitted value and keeps
 * it when supported; otherwise it falls back by country. loadLocale uses that for logged-in users.
 * For others it first tries a supported locale sharing the device language, and it writes the
 * outcome to the locale store.
 */
package db

import app.core.CoreHolder
import app.util.MultiHandler
import kotlinx.coroutines.flow.first
import locale.AppLocales
import login.LoginApi
import se.st1.st1mobility.core.model.CountryCode
import java.util.Locale

class LocaleResolver(
    private val localeSource: ConfigRepository,
    private val preferences: CoreHolder,
    private val localeStore: MultiHandler
) {
    suspend fun resolveLocale(): Locale {
        val language = (preferences.store as LoginApi).observe().first().language
        val savedLocale = if (language == null) {
            Locale.getDefault()
        } else {
            val s = Locale.forLanguageTag(language)
            if (s == null) {
                Locale.getDefault()
            } else {
                s
            }
        }
        // Needs an exact Locale match, so a saved tag that differs only by region falls through to
        // the country fallback.
        val mostLikelyLocale = localeSource.supportedLocales().firstOrNull { it == savedLocale }
        val locale: Locale
        if (mostLikelyLocale != null) {
            locale = mostLikelyLocale
        } else {
            // Fall back to a locale chosen by the device's country
            val countryCode = CountryCode.getCountryCode()
            if (countryCode == CountryCode.swedish) {
                val savedLanguage = savedLocale.getLanguage()
                // Example: in Sweden a saved Norwegian language gives norwegianInSweden, the
                // common language stays common, and any other language gives swedish.
                locale = if (savedLanguage == AppLocales.common.getLanguage()) AppLocales.common else if (savedLanguage == AppLocales.norwegian.getLanguage()) AppLocales.norwegianInSweden else AppLocales.swedish
            } else if (countryCode == CountryCode.norwegian) {
                val s = savedLocale.getLanguage()
                locale = if (s == AppLocales.common.getLanguage()) AppLocales.common else AppLocales.norwegian
            } else {
                locale = Locale.ENGLISH
            }
        }
        return locale
    }

    suspend fun loadLocale(isLoggedIn: Boolean): Locale {
        if (isLoggedIn) {
            val s = resolveLocale()
            val language = (preferences.store as LoginApi).observe().first().language
            // The locale is only persisted when nothing was saved, so an existing saved language
            // stays in the store even if the resolved locale differs.
            if (language == null) {
                localeStore.updateLocale(s)
            }
            return s
        }
        var s = Locale.getDefault()
        val defaultLanguage = s.getLanguage()
        // Matches by language only, unlike the exact match in resolveLocale.
        val firstOrNull = localeSource.supportedLocales().firstOrNull { it.getLanguage() == defaultLanguage }
        if (firstOrNull != null) {
            s = firstOrNull
        } else {
            s = resolveLocale()
        }
        localeStore.updateLocale(s)
        return s
    }
}
