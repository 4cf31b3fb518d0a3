/*
 * Signs in with a Google ID token. It builds a request tagged with the GOOGLE provider, the
 * device's ANDROID_ID and a manufacturer-plus-model label such as "Google Pixel 7", sends it
 * through enrollWithGoogle, and wraps the outcome in a Resource.
 */
package app.places

import android.os.Build
import android.provider.Settings
import app.encoders.ContextServiceHolder
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.login.AuthenticationProvider
import se.st1.st1mobility.core.data.model.login.AuthenticationResponse
import se.st1.st1mobility.core.data.model.login.AuthenticationSessionOptions
import se.st1.st1mobility.core.data.model.login.GoogleAuthenticationRequest
import se.st1.st1mobility.core.network.data.NetworkResult

class GoogleAuthentication(
    private val client: ContextServiceHolder,
    private val idToken: String
) {
    suspend operator fun invoke(): Resource<AuthenticationResponse> {
            val action = GoogleAuthenticationRequest(
                idToken,
                AuthenticationProvider.GOOGLE,
                AuthenticationSessionOptions(
                    Settings.Secure.getString(client.context.contentResolver, Settings.Secure.ANDROID_ID),
                    "${Build.MANUFACTURER} ${Build.MODEL}"
                )
            )
            // Only the error branch passes on the server's message, falling back to the generic
            // text, along with its code; an exception gives the generic text and null.
            return when (val response = client.emailEnrollApi.enrollWithGoogle(action)) {
                is NetworkResult.Success -> {

                    // A success without a body becomes a failure, so Resource.Success always holds
                    // a response.
                    response.data?.let {
                        Resource.Success(it)
                    } ?: Resource.Failure("Google Authentication Failed", null)
                }
                is NetworkResult.Error -> Resource.Failure(response.message ?: "Google Authentication Failed", response.code)
                is NetworkResult.Exception -> Resource.Failure("Google Authentication Failed", null)
            }

    }
}
