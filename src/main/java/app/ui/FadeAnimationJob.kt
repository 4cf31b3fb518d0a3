package app.ui

import kotlinx.coroutines.CoroutineScope
import r.d_2
import r.n_2

class FadeAnimationJob(
    private val state: d_2,
    private val isExpanded: Boolean,
    private val expandAnimationSpec: n_2,
    private val onFadeComplete: () -> Unit,
) {
    /**
     * scope is not used. onFadeComplete runs only after d_2.b returns, and never if it throws.
     */
    suspend fun run(scope: CoroutineScope) {
        // target 1 when expanded, 0 otherwise
        val alphaKey = if (isExpanded) 1f else 0f

        // animate to that target with the
        // given animation spec
        d_2.b(state, alphaKey, expandAnimationSpec)

        // call the onFadeComplete when it
        // is done
        onFadeComplete()
    }
}
