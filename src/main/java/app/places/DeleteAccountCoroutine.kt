/*
 * A suspend block that asks the user API to remove the account and maps the network result to a
 * Resource. Success becomes Success(Unit). An error response and an exception both become the same
 * failure message.
 */
package app.places

import app.api.ApiHolder

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.network.data.NetworkResult
import kotlinx.coroutines.CoroutineScope
import app.network.api.UserApi

class DeleteAccountCoroutine(
    private val service: ApiHolder
) : suspend (CoroutineScope) -> Resource<Unit> {
    override suspend fun invoke(coroutineScopeHolder: CoroutineScope) : Resource<Unit> {
        // The cast throws ClassCastException if the holder's service is not a UserApi.
        return when (val result = (service.service as UserApi).requestAccountRemoval()) {
            is NetworkResult.Success -> Resource.Success(Unit)
            is NetworkResult.Error -> Resource.Failure("Failed to delete account")
            is NetworkResult.Exception -> Resource.Failure("Failed to delete account")
        }
    }
}
