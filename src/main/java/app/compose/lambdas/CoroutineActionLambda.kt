package app.compose.lambdas

import K.X2_2

class CoroutineActionLambda(
    @JvmField val delegate: X2_2,
    @JvmField val onDone: () -> Unit,
) : suspend G8.z_2.() -> Unit {
    /**
     * onDone runs only after d() returns normally; an exception from d() skips it.
     */
    override suspend fun invoke(scope: G8.z_2) {
        delegate.d()
        onDone()
    }
}
