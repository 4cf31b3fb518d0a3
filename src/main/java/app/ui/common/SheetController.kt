package app.ui.common

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens and closes bottom sheets from click handlers, in the given scope. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetController(private val scope: CoroutineScope) {
    /** Expands the sheet of the scaffold state. */
    fun show(state: BottomSheetScaffoldState) {
        scope.launch { state.bottomSheetState.expand() }
    }
}
