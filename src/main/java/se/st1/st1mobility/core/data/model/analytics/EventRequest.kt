package se.st1.st1mobility.core.data.model.analytics

import f6.c_2

/**
 * source and operatingSystem have defaults, so callers supply only the identifiers, type and
 * version.
 */
data class EventRequest(
    @c_2("st1customernumber") val st1CustomerNumber: String?,
    @c_2("st1userid") val st1userId: String?,
    @c_2("type") val type: String,
    @c_2("source") val source: String = "St1Mobility",
    @c_2("appversion") val appVersion: String,
    @c_2("operatingsystem") val operatingSystem: String = "android",
)
