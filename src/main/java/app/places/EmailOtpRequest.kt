/*
 * Asks emailEnrollApi to request an email OTP with the given email, code, device id and platform,
 * and returns the process id from the reply.
 */
package app.places

import app.encoders.ContextServiceHolder
import se.st1.st1mobility.core.data.model.login.EmailOTPRequest
import se.st1.st1mobility.core.network.data.NetworkResult

class EmailOtpRequest(
    private val email: String,
    private val otpCode: String,
    private val deviceId: String,
    private val platform: String,
    private val client: ContextServiceHolder
) {

    suspend operator fun invoke(): String? {
        // Null comes back on error, on exception, or when a success has no body or no process id.
        return when (val response = client.emailEnrollApi.requestEmailOtp(
            EmailOTPRequest(
                email,
                otpCode,
                deviceId,
                platform
            )
        )) {
            is NetworkResult.Success -> { response.data?.processId }
            is NetworkResult.Error -> null
            is NetworkResult.Exception -> null
        }
    }
}
