/*
 * Gson model of a formatted text entry, with main text, its matched substrings and secondary text.
 * Each is nullable and mapped from a snake_case key.
 */
package se.st1.st1mobility.core.data.model.station

import com.google.gson.annotations.SerializedName

data class StructuredFormatting(
    @SerializedName("main_text") val mainText: String?,
    @SerializedName("main_text_matched_substrings") val mainTextMatchedSubstrings: List<MatchedSubstring>?,
    @SerializedName("secondary_text") val secondaryText: String?
)
