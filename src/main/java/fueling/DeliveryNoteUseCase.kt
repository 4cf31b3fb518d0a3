/*
 * Fetches a delivery note through GetFuelingDeliveryNote on the repository's dispatcher and
 * returns it as a Resource<Any?>, passing success data through unchanged.
 */
package fueling

import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import app.fueling.usecase.FuelingRemote
import app.fueling.usecase.GetFuelingDeliveryNote

class DeliveryNoteUseCase(
    val repository: FuelingRemote,
) {

    suspend fun getDeliveryNote(fuelingProcessId: String): Resource<Any?> {
        return when (
            val deliver = withContext(repository.dispatcher) {
                GetFuelingDeliveryNote(
                    repository,
                    fuelingProcessId
                )()
            }
        ) {
            is Resource.Success -> {
                Resource.Success(deliver.data)
            }

            is Resource.Failure -> {
                // Every failure loses its original message and code, so callers always get this
                // fixed message with a null code.
                Resource.Failure("Failed to Get Delivery Note", null)
            }
        }
    }
}
