/*
 * Runs AuthorizeFueling for the given process id on the repository's dispatcher and turns its
 * Resource into a Boolean: Success gives true and Failure gives false.
 */
package fueling

import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import app.fueling.usecase.AuthorizeFueling
import app.fueling.usecase.FuelingRemote

class CheckResultUseCase(
    val repository: FuelingRemote,
) {
    suspend fun isSuccessful(fuelingProcessId: String): Boolean {
        return when (withContext(repository.dispatcher) { AuthorizeFueling(fuelingProcessId, repository)() }) {
            is Resource.Success -> true
            is Resource.Failure -> false
        }
    }
}
