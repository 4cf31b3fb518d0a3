/*
 * Asks emailEnrollApi, through checkEmailToken, whether a user exists for the email; only a
 * success whose body reports exists as true gives true.
 */
package app.places

import app.encoders.ContextServiceHolder
import se.st1.st1mobility.core.data.model.user.UserExistsRequest
import se.st1.st1mobility.core.network.data.NetworkResult

class UserExistsCheck(private val client: ContextServiceHolder, private val email: String) {
    suspend operator fun invoke(): Boolean {
        // Errors and exceptions also give false.
        return when (val response = client.emailEnrollApi.checkEmailToken(UserExistsRequest(email))) {
            is NetworkResult.Success -> { response.data?.exists == true }
            is NetworkResult.Error -> false
            is NetworkResult.Exception -> false
        }
    }
}
