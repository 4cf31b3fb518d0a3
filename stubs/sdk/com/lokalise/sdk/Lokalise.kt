// Stand-in for the Lokalise Android SDK (com.lokalise.android:sdk), which Maven Central does not
// serve. Only the members the app calls. Translations are not downloaded: the chosen locale is
// kept here and LokaliseContextWrapper hands string lookups on to the app's own resources for it.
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

    /** Chooses the locale of the translations; later wrapped contexts resolve resources in it. */
    @JvmStatic
    @JvmOverloads
    fun setLocale(language: String, country: String = "", variant: String = "", context: Context? = null) {
        val chosen = Locale(language, country, variant)
        locale = chosen
        Locale.setDefault(chosen)
        // The given context's resources switch at once; contexts wrapped later pick it up in wrap().
        context?.resources?.let { resources ->
            val configuration = Configuration(resources.configuration)
            LokaliseContextWrapper.applyLocale(configuration, chosen)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
