/*
 * Drives state toward targetValue. It returns early when e_2.a holds for the current value and the
 * target, and calls state.e with the target when not expanded. Otherwise it calls
 * StepAnimation.animate with an extra spec, picked by which of three steps the current value
 * matches under e_2.a.
 */
package app.ui

import N0.e_2
import kotlinx.coroutines.CoroutineScope
import r.d_2

class DpAnimationJob(
    private val state: d_2,
    private val targetValue: Float,
    private val isExpanded: Boolean,
    private val targetAnimationSteps: AnimationSteps,
    private val animationSpec: v.k_2,
) {
    suspend fun run(scope: CoroutineScope) {
        if (e_2.a(state.e.value.d, targetValue)) {
            return
        }

        if (!isExpanded) {
            // jump straight to the targetValue
            // without animating
            state.e(
                e_2(targetValue),
            )
            return
        }

        // pick the start interaction from the step
        // the current value sits on
        val current = state.e.value.d
        val animationSpec =
            when {
                // The branches are checked in order, so if two steps hold the same value, the
                // earlier one wins.
                e_2.a(current, targetAnimationSteps.firstStep) -> v.p_2(d0.d_2.b)

                e_2.a(current, targetAnimationSteps.secondStep) ->
                    v.h_2()

                e_2.a(current, targetAnimationSteps.thirdStep) -> v.d_2()

                // no matching step
                else -> null
            }

        // The local animationSpec shadows the property, so this.animationSpec is needed to pass
        // the constructor's spec as the fourth argument.
        StepAnimation.animate(
            state,
            targetValue,
            animationSpec,
            this.animationSpec,
        )
    }
}
