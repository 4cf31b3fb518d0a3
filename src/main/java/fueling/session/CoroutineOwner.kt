package fueling.session

import app.fueling.api.FuelingApi
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

/**
 * Reads the current state of a fueling process from the backend.
 */
class CoroutineOwner(private val api: FuelingApi) {

    /**
     * Null when the status call fails or has no body.
     */
    suspend fun fetchState(fuelingId: String): FuelingState? =
        when (val result = api.getFuelingStatus(fuelingId)) {
            is NetworkResult.Success -> result.data?.fuelingState
            is NetworkResult.Error -> null
            is NetworkResult.Exception -> null
        }
}
