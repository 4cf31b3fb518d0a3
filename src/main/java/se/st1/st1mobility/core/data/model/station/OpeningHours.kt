/*
 * Models one opening interval stored as two HH:mm:ss strings and derives display text, an all-day
 * flag and whether a given time falls inside it. Every method parses the strings again, so text in
 * another pattern throws DateTimeParseException when the method is called.
 */
package se.st1.st1mobility.core.data.model.station

import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

data class OpeningHours(
    val endTime: String,
    val startTime: String,
) {

    val endLocalTime: LocalTime
        get() {
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
            return LocalTime.parse(endTime, formatter)
        }

    fun formatRange(): String {
        // LocalTime prints midnight as 00:00, which is shown as 24:00, so start 06:00:00 and end
        // 24:00:00 give 06:00 - 24:00.
        val end = if (endLocalTime.toString() == "00:00") "24:00" else endLocalTime.toString()

        return "${
            LocalTime.parse(startTime, DateTimeFormatter.ofPattern("HH:mm:ss")).toString()
        } - $end"
    }

    fun is24Hours(): Boolean? =
        ChronoUnit.HOURS.between(
            LocalTime.parse(
                startTime,
                DateTimeFormatter.ofPattern("HH:mm:ss")
            ), endLocalTime
        ) > 23 || (startTime == "00:00:00" && endTime == "24:00:00")


    fun isOpenAt(time: LocalTime): Boolean {

        // "24:00:00" parses to midnight, so stretch it to the end of the day
        val endTimeFinal =
            if (endTime == "24:00:00" || endTime == "00:00:00") {
                // Adding 86399 s turns 00:00 into 23:59:59, so 23:59:58 counts as open.
                endLocalTime.plus(Duration.ofSeconds(86399))
            } else {
                endLocalTime
            }
        // Both bounds are exclusive, so with start 06:00:00 a time of exactly 06:00 is closed.
        return time.isAfter(LocalTime.parse(startTime, DateTimeFormatter.ofPattern("HH:mm:ss"))) &&
                time.isBefore(endTimeFinal)
    }
}
