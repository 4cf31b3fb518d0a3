package app.ui

import kotlinx.coroutines.CoroutineScope
import r.d_2
import r.n_2

class ScaleAnimationJob(
    private val state: d_2,
    private val isExpanded: Boolean,
    private val animationSpec: n_2,
) {
    suspend fun run(scope: CoroutineScope) {
        // The collapsed target is 0.8 rather than 0, unlike the fade job.
        val scaleKey =
            if (isExpanded) 1.0f else 0.8f
        d_2.b(state, scaleKey, animationSpec)
    }
}
