package fueling2

import fueling.FuelingStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher

/** Entry point of the fueling status: [useCase] run on [dispatcher]. */
class FuelingStatusFacade(
  private val useCase: FuelingStatusUseCase,
  private val dispatcher: CoroutineDispatcher
)
