package common

import java.util.Locale

/** A price or amount with two decimals, in the default locale's notation (120.5 -> "120,50" in Swedish). */
fun formatDecimal(value: Double): String = String.format(Locale.getDefault(), "%.2f", value)
