/*
 * Connects a shared event stream to a RefuelStateHandler, which receives it as the collector. Each
 * invoke builds the handler from the stored back callback, permission state, analytics trigger,
 * event sink and three boolean UI flags, then collects events into it.
 */
package app.refuel

import androidx.compose.runtime.MutableState
import app.delegates.ActionTrigger
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Feeds screen events to a RefuelStateHandler built from these callbacks and UI states.
 */
@OptIn(ExperimentalPermissionsApi::class)
class CollectStateCoroutine(
    private val events: SharedFlow<Any?>,
    private val onNavigateBack: () -> Unit,
    private val permissionRequester: MultiplePermissionsState,
    private val analyticsDelegate: ActionTrigger,
    private val onEvent: (Any?) -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val sheetState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
) {

    /**
     * A new handler is built on every call, so nothing it holds carries over between collections.
     * Because events is a SharedFlow, emissions made before collection starts reach the handler
     * only through the flow's replay cache.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Handles every emitted event until the collecting scope is cancelled.
        events.collect(
            RefuelStateHandler(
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
