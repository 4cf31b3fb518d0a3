/*
 * Hands every dataStore emission to a StationFlowHandler. Collecting a SharedFlow never completes,
 * so this suspends until it is cancelled.
 */
package app.ui.content

import app.station.ui.StationFlowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

suspend fun CoroutineScope.saveSettings(
    dataStore: SharedFlow<*>,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    dataStore.collect(StationFlowHandler(7, onSuccess, onFailure))
}
