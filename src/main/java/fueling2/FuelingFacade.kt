package fueling2

import app.fueling.usecase.FuelingDataSource
import fueling.FuelingUseCase
import kotlinx.coroutines.CoroutineDispatcher

/** Entry point of the fueling screens: [useCase] and [dataSource], run on [dispatcher]. */
class FuelingFacade(
  private val dispatcher: CoroutineDispatcher,
  private val dataSource: FuelingDataSource,
  private val useCase: FuelingUseCase
)
