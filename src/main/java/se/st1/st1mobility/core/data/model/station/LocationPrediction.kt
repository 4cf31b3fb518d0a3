package se.st1.st1mobility.core.data.model.station

import f6.LocalizedName

/**
 * Only terms has no annotation; every other field names its key explicitly.
 */
data class LocationPrediction(
    @LocalizedName("matched_substring") val matchedSubstrings: List<MatchedSubstring>,
    @LocalizedName("place_id") val placeId: String?,
    @LocalizedName("description") val predictionDescription: String?,
    @LocalizedName("reference") val reference: String?,
    @LocalizedName("structured_formatting") val structuredFormatting: StructuredFormatting?,
    val terms: List<Term>,
)
