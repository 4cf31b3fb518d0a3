/*
 * Retrofit calls for the user's details and terms acceptance. Every call is marked
 * @RequiresAccessToken and uses a relative path. Paths are reused with different verbs: GET and
 * POST on tnc-acceptance, and GET and PATCH on user.
 */
package app.network.api

import app.auth.RequiresAccessToken
import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import se.st1.st1mobility.core.data.model.user.UpdateUserDetailRequest
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailResponse
import se.st1.st1mobility.core.data.model.user.UserDetailResponse
import se.st1.st1mobility.core.data.model.user.UserTermsOfServiceResponse
import se.st1.st1mobility.core.network.data.NetworkResult

interface UserApi {
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/user/tnc-acceptance")
    suspend fun fetchTermsAcceptance(): NetworkResult<UserTermsOfServiceResponse>

    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/user")
    suspend fun fetchUserDetail(): NetworkResult<UserDetailResponse>

    /**
     * This POST sends no body, and its Unit result tells callers only whether it succeeded or
     * failed.
     */
    @RequiresAccessToken
    @POST("b2c-mobile-view/v1/user/tnc-acceptance")
    suspend fun acceptTerms(): NetworkResult<Unit>

    /**
     * Sent as a GET with no body; the Unit result carries only success or failure.
     */
    @RequiresAccessToken
    @GET("b2c-mobile-view/v1/user/request-account-removal")
    suspend fun requestAccountRemoval(): NetworkResult<Unit>

    /**
     * This PATCH sends an UpdateUserDetailRequest to the same path that fetchUserDetail reads.
     */
    @RequiresAccessToken
    @PATCH("b2c-mobile-view/v1/user")
    suspend fun updateUserDetail(@Body request: UpdateUserDetailRequest): NetworkResult<UpdateUserDetailResponse>
}
