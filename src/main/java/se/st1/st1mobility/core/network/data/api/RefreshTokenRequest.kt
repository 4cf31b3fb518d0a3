package se.st1.st1mobility.core.network.data.api

import com.google.gson.annotations.SerializedName

/**
 * Body of the token refresh call.
 */
data class RefreshTokenRequest(
    @SerializedName("refreshToken")
    val refreshToken: String
)
