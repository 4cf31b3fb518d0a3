/*
 * Looks up backend status for the running app's version name, read from appInfoProvider, and
 * returns the response body, or null on error or exception.
 */
package app.places

import se.st1.st1mobility.core.data.model.backendStatus.BackendStatusResponse
import se.st1.st1mobility.core.network.data.NetworkResult

class FetchBackendStatus(private val holder: BackendStatusRepository) {
    suspend operator fun invoke(): BackendStatusResponse? {
        val currentApp = holder.appInfoProvider.getAppInfo()
        // The other two arguments are fixed strings.
        return when (val response = holder.backendStatusApi.fetchBackendStatus("SE", "ANDROID", currentApp.versionName)) {
            is NetworkResult.Success -> response.data
            is NetworkResult.Error -> null
            is NetworkResult.Exception -> null
        }
    }
}
