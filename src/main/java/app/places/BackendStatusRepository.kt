package app.places

import app.config.AppConfig
import app.network.api.BackendStatusApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The status API, the source of the installed version it reports, and the dispatcher
 * FetchBackendStatus runs on.
 */
class BackendStatusRepository(
    val backendStatusApi: BackendStatusApi,
    val appInfoProvider: AppConfig,
    val dispatcher: CoroutineDispatcher
)
