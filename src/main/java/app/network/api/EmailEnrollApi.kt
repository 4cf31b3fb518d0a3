/*
 * Retrofit calls under the auth-v2 v5 enroll path. Each call posts a request body and returns a
 * NetworkResult. All paths begin with a slash, so they resolve from the base URL's host root.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST

import se.st1.st1mobility.core.data.model.login.AuthenticationResponse
import se.st1.st1mobility.core.data.model.login.EmailAuthenticationRequest
import se.st1.st1mobility.core.data.model.login.EmailOTPRequest
import se.st1.st1mobility.core.data.model.login.EmailOTPResponse
import se.st1.st1mobility.core.data.model.login.GoogleAuthenticationRequest
import se.st1.st1mobility.core.data.model.user.UserExistsRequest
import se.st1.st1mobility.core.data.model.user.UserExistsResponse
import se.st1.st1mobility.core.network.data.NetworkResult

interface EmailEnrollApi {

    /**
     * Returns the same AuthenticationResponse type as enrollWithGoogle, so callers can handle both
     * enrollment routes the same way.
     */
    @POST("/api/auth-v2/v5/authentication/enroll/verify")
    suspend fun verifyEmailEnrollment(@Body request: EmailAuthenticationRequest): NetworkResult<AuthenticationResponse>

    /**
     * This call's response type is EmailOTPResponse, not AuthenticationResponse.
     */
    @POST("/api/auth-v2/v5/authentication/enroll/otp")
    suspend fun requestEmailOtp(@Body request: EmailOTPRequest): NetworkResult<EmailOTPResponse>

    @POST("/api/auth-v2/v5/authentication/enroll/third-party")
    suspend fun enrollWithGoogle(@Body request: GoogleAuthenticationRequest): NetworkResult<AuthenticationResponse>

    /**
     * Unlike the other three calls, this returns a UserExistsResponse.
     */
    @POST("/api/auth-v2/v5/authentication/enroll/check-email-token")
    suspend fun checkEmailToken(@Body request: UserExistsRequest): NetworkResult<UserExistsResponse>
}
