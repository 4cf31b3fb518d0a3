package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date formatting for the fueling screens.
 */
object StationRow {
    /** The date and time of [date] as shown on the delivery note, e.g. 2026-12-17 12:30. */
    fun formatDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
}
