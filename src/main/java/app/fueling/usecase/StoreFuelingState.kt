/*
 * Writes the given fueling state through the data source's holder, switching to the holder's store
 * context for the write.
 */
package app.fueling.usecase

import kotlinx.coroutines.withContext
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

class StoreFuelingState(
    private val source: FuelingDataSource,
    private val state: FuelingState,
) {
    suspend operator fun invoke() = withContext(source.holder.store) {
        storeState(source.holder, state)
    }
}
