/*
 * Scrolls a lazy grid by the distance between two pixel offsets, then clears the shared animating
 * flag once the animation has ended.
 */
package app.foodmenu

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

class AnimateOffsetCoroutine(
    val listState: LazyGridState,
    val startOffset: Float,
    val targetOffset: Float,
    val isAnimating: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Positive delta scrolls forward; e.g. start 900 and target 300 scroll the grid 600 px
        // over 1200 ms.
        val delta = startOffset - targetOffset
        listState.animateScrollBy(delta, tween(durationMillis = 1200))
        isAnimating.value = false
    }
}
