// Stand-in for the Lokalise Android SDK (com.lokalise.android:sdk), which Maven Central does not
// serve. Only the members the app calls. Translations are not downloaded: the chosen locale is
// kept here (and in the app's preferences, for the next run) and LokaliseContextWrapper hands
// string lookups on to the app's own resources for it.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object Lokalise {

    /** The locale chosen through setLocale, or null to follow the device. */
    @Volatile
    @JvmStatic
    var locale: Locale? = null
        private set

    private const val PREFERENCES = "lokalise"
    private const val KEY = "locale"

    /** The chosen locale, after a restart the one kept by an earlier run's setLocale (null: none chosen). */
    internal fun restore(context: Context): Locale? {
        locale?.let { return it }
        val tag = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null) ?: return null
        return Locale.forLanguageTag(tag).also { locale = it; Locale.setDefault(it) }
    }

    /** Chooses the locale of the translations; later wrapped contexts resolve resources in it. */
    @JvmStatic
    @JvmOverloads
    fun setLocale(language: String, country: String = "", variant: String = "", context: Context? = null) {
        val chosen = Locale(language, country, variant)
        locale = chosen
        Locale.setDefault(chosen)
        // Kept in the app's preferences, so the next run starts in it.
        context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)?.edit()?.putString(KEY, chosen.toLanguageTag())?.apply()
        // The given context's resources switch at once; contexts wrapped later pick it up in wrap().
        context?.resources?.let { resources ->
            val configuration = Configuration(resources.configuration)
            LokaliseContextWrapper.applyLocale(configuration, chosen)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
