package app.encoders

import android.content.Context
import app.network.api.EmailEnrollApi
import app.places.EmailAuthentication
import app.places.EmailOtpRequest
import app.places.GoogleAuthentication
import app.places.UserExistsCheck
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The enrollment API with the context the session options are read from, and the dispatcher the
 * sign-in use cases run its calls on. Each call runs one of the enrollment use cases.
 */
class ContextServiceHolder(
    val context: Context,
    val emailEnrollApi: EmailEnrollApi,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun authenticateGoogle(idToken: String) = GoogleAuthentication(this, idToken)()

    suspend fun authenticateEmail(email: String, password: String) = EmailAuthentication(this, email, password)()

    suspend fun requestEmailOtp(email: String, code: String, deviceId: String, nfcId: String) =
        EmailOtpRequest(email, code, deviceId, nfcId, this)()

    suspend fun checkUserExists(email: String) = UserExistsCheck(this, email)()
}
