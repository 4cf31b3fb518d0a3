package se.st1.st1mobility.core.data.model.backendStatus

import com.google.gson.annotations.SerializedName

/**
 * This class represents maintenance information.
 *
 * @property start when the maintenance started.
 * @property end when the maintenance will end.
 * @property reason why the maintenance is needed.
 *
 * @see BackendStatusResponse
 */
data class Maintenance(
    @SerializedName("id") var id: String,
    @SerializedName("start") var start: String,
    @SerializedName("end") var end: String,
    @SerializedName("reason") var reason: String,
)
