/*
 * Replaces the whole delete-account state with AccountDeleteUiState(true), dropping any earlier
 * field values, then syncs the user locale.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RequestPendingLambda(val repository: AccountDeleteViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.uiState.update { AccountDeleteUiState(true) }
        repository.accountRepository.syncUserLocale()
    }
}
