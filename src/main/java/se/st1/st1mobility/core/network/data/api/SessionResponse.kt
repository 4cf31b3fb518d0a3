package se.st1.st1mobility.core.network.data.api

import com.google.gson.annotations.SerializedName

/**
 * A renewed session: the same four token fields as AuthenticationResponse. Expiry times are ISO
 * instants kept as strings.
 */
data class SessionResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("accessTokenExpiresAt")
    val accessTokenExpiresAt: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("refreshTokenExpiresAt")
    val refreshTokenExpiresAt: String
)
