package app.foodmenu

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import app.ui.compose4.N_2

class AnimateOffsetCoroutine(
    val listState: N_2,
    val startOffset: Float,
    val targetOffset: Float,
    val isAnimating: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Example: start 900 and target 300 scroll by 600 px over 1200 ms.
        val delta = startOffset - targetOffset
        listState.animateScrollBy(delta, tween(durationMillis = 1200))
        // If the coroutine is cancelled during the scroll, this line is not reached.
        isAnimating.value = false
    }
}
