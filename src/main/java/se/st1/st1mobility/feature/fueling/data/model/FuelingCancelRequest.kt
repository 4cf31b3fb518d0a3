package se.st1.st1mobility.feature.fueling.data.model

import f6.LocalizedName

/**
 * Same shape as FuelingAuthorizeRequest but a distinct data class, so the two never compare equal.
 */
data class FuelingCancelRequest(
    @LocalizedName(value = "fuelingProcessId")
    private val fuelingProcessId: String,
)
