package fueling

import app.fueling.usecase.FuelingDataSource

/** Reads the status of a fueling from [dataSource]. */
class FuelingStatusUseCase(
  private val dataSource: FuelingDataSource
)
