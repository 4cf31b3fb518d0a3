package app.dispatch

import androidx.collection.w_2
import app.animation.FloatAnimator
import app.motion.FlingHandler
import app.motion.MotionScope

class CoroutineFloatAnimator(
    val animationSpec: FloatAnimator,
    val scope: PositionState
) : FlingHandler {
    override suspend fun animateFloat(velocityVector: MotionScope, target: Float): Float {
        val cont = w_2(17, this)
        val result = animationSpec.animate(velocityVector, target, cont)
        // animate returns a boxed result. Any Number is accepted and narrowed to Float.
        return (result as Number).toFloat()
    }
}
