package app.util

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * For a card expiry date in the form "MM/yy": true once the month has passed (a card is valid
 * through its expiry month). A date in any other form does not count as expired.
 */
fun String.isExpired(): Boolean =
    try {
        YearMonth.parse(this, DateTimeFormatter.ofPattern("MM/yy")).isBefore(YearMonth.now())
    } catch (e: DateTimeParseException) {
        false
    }
