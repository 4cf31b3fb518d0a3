// Stand-in for the Google sign-in service on a device (the Credential Manager provider that Google
// Play services brings). It is not rebuilt: it hands the app a Google ID token credential for one
// configured account, which the backend stand-in's third-party enrolment accepts.
package standin.signin

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.concurrent.Executor

/**
 * Registered in the manifest under androidx.credentials.CREDENTIAL_PROVIDER_KEY, so
 * CredentialManager picks it when no framework provider is available; where the framework
 * Credential Manager is present, its stand-in answers with the same credential.
 *
 * The account comes from system properties: signin.google.email (default
 * google.user@example.com), signin.google.givenName and signin.google.familyName. The ID token is
 * a JWT "header.payload.signature" (base64url, no padding) with header {"alg":"none","typ":"JWT"},
 * payload {"iss":"https://accounts.google.com","aud":<server client id of the request>,
 * "sub":<"standin-" + e-mail>,"email","email_verified":true,"given_name","family_name","iat","exp"}
 * and the fixed signature "standin"; nothing checks the signature.
 */
class GoogleIdCredentialProvider(private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        if (option == null) {
            executor.execute { callback.onError(NoCredentialException("Only Google ID tokens are offered")) }
            return
        }
        val credential = googleIdCredential(option.serverClientId)
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Not offered by the sign-in stand-in")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        /**
         * The Google ID token credential of the configured account for the given server client id
         * (the audience of the token).
         */
        @JvmStatic
        fun googleIdCredential(serverClientId: String): GoogleIdTokenCredential {
            val email = System.getProperty("signin.google.email", "google.user@example.com")
            val givenName = System.getProperty("signin.google.givenName", "Google")
            val familyName = System.getProperty("signin.google.familyName", "User")
            return GoogleIdTokenCredential.Builder()
                .setId(email)
                .setIdToken(idToken(serverClientId, email, givenName, familyName))
                .setDisplayName("$givenName $familyName")
                .setGivenName(givenName)
                .setFamilyName(familyName)
                .build()
        }

        private fun idToken(audience: String, email: String, givenName: String, familyName: String): String {
            val now = System.currentTimeMillis() / 1000
            val header = JSONObject().put("alg", "none").put("typ", "JWT")
            val payload = JSONObject()
                .put("iss", "https://accounts.google.com")
                .put("aud", audience)
                .put("sub", "standin-$email")
                .put("email", email)
                .put("email_verified", true)
                .put("given_name", givenName)
                .put("family_name", familyName)
                .put("iat", now)
                .put("exp", now + 3600)
            return encode(header.toString()) + "." + encode(payload.toString()) + "." + encode("standin")
        }

        private fun encode(text: String): String =
            Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
