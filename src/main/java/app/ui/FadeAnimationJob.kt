package app.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec

class FadeAnimationJob(
    private val state: Animatable<Float, AnimationVector1D>,
    private val isExpanded: Boolean,
    private val expandAnimationSpec: AnimationSpec<Float>,
    private val onFadeComplete: () -> Unit,
) {
    /**
     * scope is not used. onFadeComplete runs only after animateTo returns, and never if it throws.
     */
    suspend fun run(scope: CoroutineScope) {
        // target 1 when expanded, 0 otherwise
        val alphaKey = if (isExpanded) 1f else 0f

        // animate to that target with the
        // given animation spec
        state.animateTo(alphaKey, expandAnimationSpec)

        // call the onFadeComplete when it
        // is done
        onFadeComplete()
    }
}
