package app.encoders

import android.content.Context
import app.network.api.EmailEnrollApi
import app.places.EmailAuthentication
import app.places.EmailOtpRequest
import app.places.GoogleAuthentication
import app.places.UserExistsCheck
import kotlinx.coroutines.CoroutineDispatcher
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.login.AuthenticationResponse

/**
 * The enrolment client of the sign-in use cases: the application context, the dispatcher the
 * calls run on and the enrolment API. Built with no arguments and filled field by field.
 */
class ContextServiceHolder {
    lateinit var context: Context
    lateinit var dispatcher: CoroutineDispatcher
    lateinit var emailEnrollApi: EmailEnrollApi

    /** The process id of the sent code, or null. */
    suspend fun requestEmailOtp(email: String, code: String, deviceId: String, nfcId: String): String? =
        EmailOtpRequest(email, code, deviceId, nfcId, this).invoke()

    /** email is the process id of the sent code and password the code itself. */
    suspend fun authenticateEmail(email: String, password: String): AuthenticationResponse? =
        EmailAuthentication(this, email, password).invoke()

    suspend fun authenticateGoogle(idToken: String): Resource<AuthenticationResponse> =
        GoogleAuthentication(this, idToken).invoke()

    suspend fun checkUserExists(email: String): Boolean = UserExistsCheck(this, email).invoke()
}
