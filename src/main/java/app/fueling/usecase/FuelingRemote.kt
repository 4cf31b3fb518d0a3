package app.fueling.usecase

import app.fueling.api.FuelingApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The fueling API and the dispatcher the fueling use cases run its calls on.
 */
class FuelingRemote(
    val api: FuelingApi,
    val dispatcher: CoroutineDispatcher
)
