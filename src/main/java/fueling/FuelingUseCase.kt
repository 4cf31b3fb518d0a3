package fueling

import app.fueling.usecase.FuelingDataSource

/** Runs the steps of a fueling against [dataSource]. */
class FuelingUseCase(
  private val dataSource: FuelingDataSource
)
