/*
 * Supplies the spring used to animate a Dp value across one transition segment, inside a
 * replaceable group on the given composer; ZERO and ONE are shared instances that differ only in
 * the group key.
 */
package app.compose.lambdas

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class AnimateDpSpecLambda(@JvmField val variant: Int) : Lambda<FiniteAnimationSpec<Dp>>(3), (Transition.Segment<Any?>, Composer, Int) -> FiniteAnimationSpec<Dp> {
    // Both transition directions use the same spring.
    fun animationSpec(segment: Transition.Segment<Any?>, composer: Composer): FiniteAnimationSpec<Dp> {
        // Variant 0 uses group key 423977716 and every other variant uses -1393817651.
        when (variant) {
            0 -> {
                val composerImpl = composer
                composerImpl.startReplaceableGroup(423977716)
                // Both states must be Numbers or the casts throw; toInt truncates, so initial 0
                // and target 2 take the first branch, while 2.7 and 2.2 both become 2 and take the
                // second.
                val spec: SpringSpec<Dp> = if ((segment.initialState as Number).toInt() < (segment.targetState as Number).toInt()) {
                    // Damping ratio 1.0 means no overshoot, and stiffness 500 sets how fast the
                    // value settles.
                    spring(1.0f, 500.0f)
                } else {
                    spring(1.0f, 500.0f)
                }
                // Every path ends the group it started before returning.
                composerImpl.endReplaceableGroup()
                return spec
            }
            else -> {
                val composerImpl = composer
                composerImpl.startReplaceableGroup(-1393817651)
                val spec: SpringSpec<Dp> = if ((segment.initialState as Number).toInt() < (segment.targetState as Number).toInt()) {
                    spring(1.0f, 500.0f)
                } else {
                    spring(1.0f, 500.0f)
                }
                composerImpl.endReplaceableGroup()
                return spec
            }
        }
    }

    override fun invoke(segment: Transition.Segment<Any?>, composer: Composer, changed: Int): FiniteAnimationSpec<Dp> = animationSpec(segment, composer)

    companion object {
        @JvmField
        val ZERO = AnimateDpSpecLambda(0)

        @JvmField
        val ONE = AnimateDpSpecLambda(1)
    }
}
