/*
 * A suspend block that applies SaveAccessTokenTransform, built from the given token (which may be
 * null), and returns the saved record.
 */
package app.places

import kotlinx.coroutines.CoroutineScope

class StoreAccessTokenCoroutine(
    private val repository: AuthSessionRepository,
    private val accessToken: String?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScopeHolder: CoroutineScope): Any? {
        return repository.dataStore.updateData(SaveAccessTokenTransform(accessToken))
    }
}
