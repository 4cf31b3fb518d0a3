/*
 * Animates a scale Animatable to 1.0 when expanded or to 0.8 otherwise, suspending until the
 * animation ends. animateTo cancels any animation already running on the same Animatable.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec

class ScaleAnimationJob(
    private val state: Animatable<Float, AnimationVector1D>,
    private val isExpanded: Boolean,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run(scope: CoroutineScope) {
        val scaleKey =
            if (isExpanded) 1.0f else 0.8f
        state.animateTo(scaleKey, animationSpec)
    }
}
