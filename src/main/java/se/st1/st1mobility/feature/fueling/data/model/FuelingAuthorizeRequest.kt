package se.st1.st1mobility.feature.fueling.data.model

import f6.LocalizedName

/**
 * The field is private, so code outside this class cannot read it back.
 */
data class FuelingAuthorizeRequest(
    @LocalizedName(value = "fuelingProcessId")
    private val fuelingProcessId: String,
)
