package app.dispatch

import app.animation.FloatAnimator
import app.motion.FlingHandler
import app.motion.MotionScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CoroutineFloatAnimator(
    val animationSpec: FloatAnimator,
    val scope: PositionState
) : FlingHandler {
    override suspend fun animateFloat(velocityVector: MotionScope, target: Float): Float {
        // animate may suspend; its boxed result comes back once it completes. Any Number is
        // accepted and narrowed to Float.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> animationSpec.animate(velocityVector, target, cont) }
        return (result as Number).toFloat()
    }
}
