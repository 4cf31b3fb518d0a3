/*
 * Feeds every update from locationUpdatesUseCase into a UiStateUpdater built with 1.
 */
package app.station.ui2

import kotlinx.coroutines.CoroutineScope

class ResetCoroutine(private val viewModel: StationMapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationUpdatesUseCase.updates.collect(UiStateUpdater(viewModel, 1))
    }
}
