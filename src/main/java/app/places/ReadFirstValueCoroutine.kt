/*
 * A suspend block that returns the current stored record. first() takes one value from the data
 * flow, then stops collecting.
 */
package app.places

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadFirstValueCoroutine(
    private val repository: AuthSessionRepository
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Any? {
        return repository.dataStore.data.first()
    }
}
