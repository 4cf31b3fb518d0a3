package base

/**
 * A month of receipts: the year and the month's English name ("January" ... "December"), as the
 * receipt metadata gives them.
 */
data class YearMonth(val year: Int, val month: String)
