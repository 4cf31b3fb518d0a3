/*
 * Maps a dispenser grade number to a product icon drawable through per-country tables, with the
 * country picked on each call from CountryCode.getSwedish().
 */
package se.st1.st1mobility.feature.fueling.data.model

import se.st1.st1mobility.R
import se.st1.st1mobility.core.model.CountryCode

/**
 * Neither table has key 0, so getGradeProduct(defaultGrade) returns null.
 */
const val defaultGrade = 0

/**
 * Finnish grades, where several numbers share an icon: 6, 14, 16, 17 and 18 all give the 95 icon.
 */
private val gradeProductsFinland = hashMapOf(
    (1 to R.drawable.ic_product_icon_diesel),
    (3 to R.drawable.ic_product_icon_e20),
    (4 to R.drawable.ic_product_icon_hvo),
    (5 to R.drawable.ic_product_icon_h100),
    (6 to R.drawable.ic_product_icon_95),
    (9 to R.drawable.ic_product_icon_adblue_ts_can),
    (10 to R.drawable.ic_product_icon_95_extra),
    (11 to R.drawable.ic_product_icon_nafta),
    (12 to R.drawable.ic_product_icon_universal),
    (13 to R.drawable.ic_product_icon_98),
    (14 to R.drawable.ic_product_icon_95),
    (15 to R.drawable.ic_product_icon_h100),
    (16 to R.drawable.ic_product_icon_95),
    (17 to R.drawable.ic_product_icon_95),
    (18 to R.drawable.ic_product_icon_95),
)

/**
 * Swedish grades have their own numbering, so grade 4 gives the 95 icon here but the hvo icon in
 * Finland.
 */
private val gradeProductsSweden = hashMapOf(
    (1 to R.drawable.ic_product_icon_diesel_sweden),
    (2 to R.drawable.ic_product_icon_universal),
    (3 to R.drawable.ic_product_icon_e10),
    (4 to R.drawable.ic_product_icon_95),
    (5 to R.drawable.ic_product_icon_95_extra),
    (6 to R.drawable.ic_product_icon_99),
    (7 to R.drawable.ic_product_icon_nafta),
    (9 to R.drawable.ic_product_icon_all_eth),
    (10 to R.drawable.ic_product_icon_battery),
)

// Icon for a dispenser grade in the current country's table; null for other or unknown countries
fun getGradeProduct(grade: Int): Int? {
    val locale = CountryCode.getSwedish()

    return when (locale) {
        // A grade missing from the table gives null, so grade 2 in Finland returns null.
        CountryCode.FINLAND -> gradeProductsFinland[grade]
        CountryCode.SWEDEN -> gradeProductsSweden[grade]
        else -> null
    }
}
