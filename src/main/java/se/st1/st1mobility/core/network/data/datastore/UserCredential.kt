package se.st1.st1mobility.core.network.data.datastore

import kotlinx.serialization.Serializable

/**
 * The stored session. An empty string means the value is absent; expiry times are ISO instants.
 */
@Serializable
data class UserCredential(
    val accessToken: String = "",
    val accessTokenExpiration: String = "",
    val refreshToken: String = "",
    val refreshTokenExpiration: String = ""
)
