/*
 * Maps the outcome of acceptTerms on the holder's service to true only on success, and to false on
 * error or exception.
 */
package app.places

import app.network.api.UserApi
import app.api.ApiHolder
import se.st1.st1mobility.core.network.data.NetworkResult

class ConnectivityCheck(private val api: ApiHolder) {
    suspend operator fun invoke(): Boolean {
        return when((api.service as UserApi).acceptTerms()) {
            is NetworkResult.Error -> false
            is NetworkResult.Exception -> false
            is NetworkResult.Success -> true
        }
    }
}
