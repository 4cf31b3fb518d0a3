// Stand-in for the Lokalise Android SDK's LokaliseContextWrapper (com.lokalise.android:sdk is not
// served by Maven Central). wrap() gives a context whose configuration carries the locale chosen
// through Lokalise.setLocale, so string lookups go to the app's own resources for that locale.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(newBase: Context): ContextWrapper {
            val locale = Lokalise.restore(newBase) ?: return LokaliseContextWrapper(newBase)
            val configuration = Configuration(newBase.resources.configuration)
            applyLocale(configuration, locale)
            return LokaliseContextWrapper(newBase.createConfigurationContext(configuration))
        }

        internal fun applyLocale(configuration: Configuration, locale: Locale) {
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
        }
    }
}
