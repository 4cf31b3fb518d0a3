package app.network.session

import retrofit2.http.Body
import retrofit2.http.POST

import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.core.network.data.api.RefreshTokenRequest
import se.st1.st1mobility.core.network.data.api.SessionResponse

/**
 * Token refresh. Like the enrollment endpoints it carries no RequiresAccessToken marker, and the
 * leading slash resolves the path from the host root.
 */
interface SessionApi {
    @POST("/api/auth-v2/v5/authentication/refresh")
    suspend fun refreshAccessToken(@Body request: RefreshTokenRequest): NetworkResult<SessionResponse>
}
