/*
 * Passes each marketingCloudRepository event to a StateCollector, suspending until that flow ends
 * or is cancelled.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import ui.StateCollector

class LogoutLambda(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.marketingCloudRepository.events.collect(StateCollector(8, viewModel))
    }
}
