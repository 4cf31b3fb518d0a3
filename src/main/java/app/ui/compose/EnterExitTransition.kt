/*
 * Gives either the fade animation spec for an enter/exit transition segment or the alpha for an
 * enter/exit state, depending on variant. invoke sends variants 0 and 2 to transitionFor and every
 * other variant to alphaFor; only variant 0 reads fade specs and only variant 1 reads fade alphas,
 * so the others get the defaults.
 */
package app.ui.compose

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

class EnterExitTransition(
    val enter: EnterTransition,
    val exit: ExitTransition,
    val variant: Int
) : (Any?) -> Any {
    fun transitionFor(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Float> {
        if (variant != 0) {
            return androidx.compose.animation.a_2.a
        }
        // Only the PreEnter to Visible and Visible to PostExit segments use a fade spec; any other
        // segment, or a side with no fade, falls back to androidx.compose.animation.a_2.a.
        return if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
            enter.data.fade?.animationSpec ?: androidx.compose.animation.a_2.a
        } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
            exit.data.fade?.animationSpec ?: androidx.compose.animation.a_2.a
        } else {
            androidx.compose.animation.a_2.a
        }
    }

    fun alphaFor(enterExitState: EnterExitState): Float {
        if (variant != 1) {
            return 1.0f
        }
        // A side without a fade counts as fully opaque, so it yields 1.0, as Visible always does.
        return when (enterExitState) {
            EnterExitState.PostExit -> {
                exit.data.fade?.alpha ?: 1.0f
            }
            EnterExitState.PreEnter -> {
                enter.data.fade?.alpha ?: 1.0f
            }
            EnterExitState.Visible -> 1.0f
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any {
        if (variant == 0 || variant == 2) {
            return transitionFor(obj as Transition.Segment<EnterExitState>)
        }
        return alphaFor(obj as EnterExitState)
    }
}
