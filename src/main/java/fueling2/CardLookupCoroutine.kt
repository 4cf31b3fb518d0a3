package fueling2

import kotlinx.coroutines.withContext
import app.fueling.usecase.CancelFueling

/** Runs [CancelFueling] for the current fueling process on the repository's dispatcher. */
class CardLookupCoroutine(private val viewModel: FuelingViewModel) {
    suspend fun run() {
        val service = viewModel.paymentService
        val fuelingProcessId = viewModel.fuelingProcessId
        val repository = service.repository
        // The process id is read before switching dispatcher; the CancelFueling result is
        // discarded.
        withContext(repository.dispatcher) { CancelFueling(fuelingProcessId, repository)() }
    }
}
