package language

import java.util.Locale

/** The language sheet's event: the user picked locale. */
data class LocaleChanged(val locale: Locale)
