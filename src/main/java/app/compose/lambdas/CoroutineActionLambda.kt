package app.compose.lambdas

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope


@OptIn(ExperimentalMaterial3Api::class)
class CoroutineActionLambda(
    @JvmField val delegate: SheetState,
    @JvmField val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onDone runs only after hide() returns normally; an exception from hide() skips it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.hide()
        onDone()
    }
}
