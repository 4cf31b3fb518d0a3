/*
 * Gson-mapped autocomplete prediction holding matched spans, place id, text, structured formatting
 * and terms.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

/**
 * The JSON key description is read into predictionDescription, and terms has no annotation, so
 * Gson matches it by the name terms.
 */
data class LocationPrediction(
    @SerializedName("matched_substring") val matchedSubstrings: List<MatchedSubstring>,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("description") val predictionDescription: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("structured_formatting") val structuredFormatting: StructuredFormatting?,
    val terms: List<Term>,
)
