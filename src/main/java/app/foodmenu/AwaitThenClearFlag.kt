package app.foodmenu

import K.X2_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AwaitThenClearFlag(
    val store: X2_2,
    val flag: MutableState<Boolean>,
) {
    /**
     * The flag is cleared only after store.d() has returned.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        store.d()
        flag.value = false
    }
}
