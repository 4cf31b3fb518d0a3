/*
 * Waits 300 ms, then requests focus on the stored requester; cancelling during the wait skips the
 * request.
 */
package app.ui.screen

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallback(val onFinished: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        onFinished.requestFocus()
    }
}
