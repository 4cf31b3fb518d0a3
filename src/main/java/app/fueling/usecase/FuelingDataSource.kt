package app.fueling.usecase

import fueling.session.ApiDataStoreHolder
import fueling.session.CoroutineOwner
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The stored fueling session (holder), the backend state of a fueling (owner), and the dispatcher
 * the session use cases run on.
 */
class FuelingDataSource(
    val dispatcher: CoroutineDispatcher,
    val holder: ApiDataStoreHolder,
    val owner: CoroutineOwner
)
