package se.st1.st1mobility.core.data.model.station

import f6.LocalizedName

/**
 * Only status may be null; predictions is always present, possibly empty.
 */
data class GoogleQueryResponse(
    @LocalizedName("predictions") val predictions: List<LocationPrediction>,
    @LocalizedName("status") val status: String?
)
