/*
 * Reads the stored session through the data source's holder, switching to the holder's store
 * context first.
 */
package app.fueling.usecase

import kotlinx.coroutines.withContext

class ReadStoredSession(
    private val source: FuelingDataSource,
) {
    suspend operator fun invoke() = withContext(source.holder.store) {
        readStoredSession(source.holder)
    }
}
