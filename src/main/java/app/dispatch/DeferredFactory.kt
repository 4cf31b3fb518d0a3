package app.dispatch

import app.function.Action
import kotlin.jvm.internal.l_2

/**
 * Creates a new [DefaultPositionState] from the stored index, threshold and factory.
 */
class DeferredFactory(
    val index: Int,
    val threshold: Float,
    val factory: Action
) : l_2(0), Action {
    /**
     * Every call builds a new DefaultPositionState. Nothing is cached between calls.
     */
    override operator fun invoke(): Any {
        return DefaultPositionState(index, threshold, factory)
    }
}
