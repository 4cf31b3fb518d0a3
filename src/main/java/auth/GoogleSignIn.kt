/*
 * Obtains a Google ID token through the Android Credential Manager. It builds a request carrying a
 * Google ID option, asks Credential Manager for a credential, and pulls the token out of the
 * returned credential. The result is a Resource wrapping the token string, or a Failure explaining
 * why no token was obtained; a user cancellation is marked with code 1.
 */
package auth

import android.content.Context
import android.util.Log
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import se.st1.st1mobility.core.data.model.Resource

class GoogleSignIn {

    /**
     * Initiate a Sign in with Google attempt.
     *
     * @param context The context used for the credential request
     * @return The Google ID token, or a failure
     */
    suspend fun signInWithGoogle(
        context: Context
    ): Resource<String> {
        // With setFilterByAuthorizedAccounts(false), Google accounts that have not yet authorized
        // the app are offered as well. The server client id names the backend that the ID token is
        // issued for.
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        return try {
            // A new CredentialManager is created on each call, and getCredential suspends until
            // the user picks a credential or dismisses the request.
            val result = CredentialManager.create(context).getCredential(
                context = context,
                request = request
            )
            val accessToken = extractGoogleIdToken(credential = result.credential)

            if (accessToken != null) {
                Resource.Success(
                    data = accessToken
                )
            } else {
                // A credential of an unexpected type makes the extractor return null, which ends
                // here.
                Resource.Failure("General Error")
            }
        } catch (e: Exception) {
            // A cancellation gets code 1 and is not logged, so callers can treat it as the user's
            // choice rather than as an error.
            if (e is GetCredentialCancellationException) {
                Resource.Failure(
                    message = "Cancelled",
                    code = 1
                )
            } else {
                Log.e(TAG, e.message, e)
                // Other exceptions are reported with their own message, or with an empty string
                // when the exception has none.
                Resource.Failure(
                    message = e.message.orEmpty()
                )
            }
        }
    }

    private companion object {
        val TAG = GoogleSignIn::class.java.simpleName

        /**
         * Only a CustomCredential whose type is the Google ID token type is parsed, with
         * createFrom reading the token from the credential's data; every other credential gives
         * null.
         */
        private fun extractGoogleIdToken(
            credential: Credential,
        ): String? = when (credential) {
            is CustomCredential -> when (credential.type) {
                GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL -> {
                    GoogleIdTokenCredential.createFrom(credential.data).idToken
                }

                else -> null
            }

            else -> null
        }
    }
}
