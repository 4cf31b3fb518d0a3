package se.st1.st1mobility.core.data.model.station

import f6.LocalizedName

/**
 * Both values are nullable, so callers must handle a missing offset or length.
 */
data class MatchedSubstring(
    @LocalizedName("length") val length: Int?,
    @LocalizedName("offset") val offset: Int?
)
