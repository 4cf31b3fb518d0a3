/*
 * Signs in with an email and password. It builds a request carrying the device's ANDROID_ID and a
 * manufacturer-plus-model label, sends it through verifyEmailEnrollment, and returns the response
 * body or null.
 */
package app.places

import android.os.Build
import android.provider.Settings
import app.encoders.ContextServiceHolder
import se.st1.st1mobility.core.data.model.login.AuthenticationResponse
import se.st1.st1mobility.core.data.model.login.AuthenticationSessionOptions
import se.st1.st1mobility.core.data.model.login.EmailAuthenticationRequest
import se.st1.st1mobility.core.network.data.NetworkResult

class EmailAuthentication(private val client: ContextServiceHolder, private val email: String, private val password: String) {
    suspend operator fun invoke(): AuthenticationResponse? {
        val action = EmailAuthenticationRequest(
            email,
            password,
            AuthenticationSessionOptions(
                Settings.Secure.getString(client.context.contentResolver, Settings.Secure.ANDROID_ID),
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )
        )
        // An error, an exception or a success with no body all give null, so callers cannot tell
        // these cases apart.
        return when (val response = client.emailEnrollApi.verifyEmailEnrollment(action)) {
            is NetworkResult.Success -> response.data
            is NetworkResult.Error -> null
            is NetworkResult.Exception -> null
        }
    }
}
