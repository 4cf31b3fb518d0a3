package dragging

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ui.sheet.SheetState

/**
 * Drag start of the sheet: marks the sheet as no longer stopped and keeps the height the drag starts at as the
 * anchor that SheetDragEndJob compares the final height with.
 */
class SheetAnchorJob(
    private val sheetState: MutableState<Any?>,
    private val heightState: State<Dp>,
    private val anchorState: MutableState<Any?>,
) : suspend (CoroutineScope, Offset) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, startedPosition: Offset) {
        sheetState.value = SheetState.NONE
        anchorState.value = heightState.value
    }
}
