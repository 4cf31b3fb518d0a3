/*
 * A suspend block that applies ClearTransform to the stored registration record and returns the
 * record DataStore saved.
 */
package app.places

import kotlinx.coroutines.CoroutineScope

class ClearStoredDataCoroutine(
    private val repository: AuthSessionRepository
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Any? {
        return repository.dataStore.updateData(ClearTransform())
    }
}
