package app.localization

import se.st1.st1mobility.core.model.localization.RegionLocale
import java.util.Locale

/** The region locale of the current language: Swedish and Finnish have their own, others EN_EU. */
fun currentRegionLocale(): RegionLocale = when (Locale.getDefault().language) {
    "sv" -> RegionLocale.SV_SE
    "fi" -> RegionLocale.FI_FI
    else -> RegionLocale.EN_EU
}
