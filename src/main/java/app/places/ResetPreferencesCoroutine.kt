/*
 * A suspend block that applies ResetTransform to the stored registration record and returns the
 * saved record.
 */
package app.places

import kotlinx.coroutines.CoroutineScope

class ResetPreferencesCoroutine(
    private val repository: AuthSessionRepository
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Any? {
        return repository.dataStore.updateData(ResetTransform())
    }
}
