package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallback(val onFinished: c0.o_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope within 300 ms skips onFinished.
        delay(300L)
        onFinished.a()
    }
}
