/*
 * Submits a registration request with a student card. It encodes the card, asks the service holder
 * for a request token on its dispatcher, and saves the request details through the repository only
 * when a token comes back. On success it returns the status of the saved object; a missing token
 * and a storage exception both return the same failure message.
 */
package auth

import android.util.Log
import app.datastore.RegistrationStatus
import encoding.HttpEncoder
import kotlinx.coroutines.withContext
import app.encoders.ContextServiceHolder
import app.places.AuthSessionRepository
import se.st1.st1mobility.core.data.model.Resource

class OtpSender(
    private val dispatchers: ContextServiceHolder,
    private val encoder: HttpEncoder,
    private val repository: AuthSessionRepository
) {

    suspend fun submitPhone(
        email: String,
        code: String,
        deviceId: String,
        studentCard: String
    ): Resource<RegistrationStatus> {
        // The student card is sent to the server in encoded form
        val encodedStudentCard = encoder.encode(studentCard).orEmpty()
        // The encoded card is sent as nfcId. If the encoder returns null, an empty string is sent
        // instead.
        val requestToken = withContext(dispatchers.dispatcher) {
            dispatchers.requestEmailOtp(
                email = email,
                code = code,
                deviceId = deviceId,
                nfcId = encodedStudentCard
            )
        }

        // A null token stops the flow here, so nothing is stored.
        return if (requestToken != null) {
            try {
                val userObject = withContext(repository.dispatcher) {
                    // The repository receives the raw student card, not the encoded form, together
                    // with the token the server returned.
                    repository.storeOtpRequest(
                        email = email,
                        code = code,
                        deviceId = deviceId,
                        studentCard = studentCard,
                        requestToken = requestToken
                    )
                }
                Resource.Success(
                    data = userObject.status
                )
            } catch (exception: Exception) {
                // Storage errors are logged, whereas the null-token branch below returns the same
                // message without logging.
                Log.e(TAG, exception.message, exception)
                Resource.Failure("Failed to Send OTP.")
            }
        } else {
            Resource.Failure("Failed to Send OTP.")
        }
    }

    private companion object {
        val TAG = OtpSender::class.java.simpleName
    }
}
