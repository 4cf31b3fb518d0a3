/*
 * Waits half a second, then asks the account view model to reload inbox messages.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayRefreshLambda(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        viewModel.loadInboxMessages()
    }
}
