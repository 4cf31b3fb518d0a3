/*
 * Suspends while a Material 3 bottom sheet hides, then writes false into a shared Boolean state
 * that composition can observe.
 */
package app.foodmenu

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class AwaitThenClearFlag(
    val store: SheetState,
    val flag: MutableState<Boolean>,
) {
    /**
     * The flag is cleared only after store.hide() has returned.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // If hide() throws or the coroutine is cancelled, the next line never runs and the flag
        // keeps its value.
        store.hide()
        flag.value = false
    }
}
