package app.util

import java.text.DateFormat
import java.util.Date

/** The date and time in the default locale's medium style, e.g. for the end of a maintenance. */
fun Date.formatMedium(): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(this)
