/*
 * Builds a LoginRequest from the constructor values, with api left null, and sends it through the
 * auth session repository's data store, returning whatever send returns.
 */
package app.places

class SendRequest(
    private val client: AuthSessionRepository,
    private val token: String,
    private val userId: String,
    private val vehicleId: String,
    private val sessionKey: String,
    private val locale: String
) {
    suspend operator fun invoke() = client.dataStore.send(
        LoginRequest(
            idToken = token,
            userId = userId,
            vehicleId = vehicleId,
            sessionKey = sessionKey,
            locale = locale,
            api = null
        )
    )
}
