package app.refuel

import androidx.compose.runtime.MutableState
import app.delegates.AnalyticsDelegate
import app.permissions.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Feeds screen events to an EventCollector built from these callbacks and UI states.
 */
class CollectStateCoroutine(
    private val events: SharedFlow<Any?>,
    private val onNavigateBack: () -> Unit,
    private val permissionRequester: PermissionRequester,
    private val analyticsDelegate: AnalyticsDelegate,
    private val onEvent: (Any?) -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val sheetState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
) {

    /**
     * Never returns normally, since collecting a SharedFlow does not complete. Events emitted
     * before collection starts are lost unless the flow replays them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Handles every emitted event until the collecting scope is cancelled.
        events.collect(
            EventCollector(
                onNavigateBack,
                permissionRequester,
                analyticsDelegate,
                onEvent,
                dialogState,
                sheetState,
                bannerState
            )
        )
    }
}
