/*
 * Returns, for mode 0, whether boundsInside is above zero; for any other mode, whether it is below
 * first.
 */
package app.nav

import kotlin.jvm.internal.Lambda

class OffsetCheckLambda(val state: OffsetState, val mode: Int) : Lambda<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean {
        return when (mode) {
            0 -> state.boundsInside.value() > 0.0f
            else -> state.boundsInside.value() < state.first.value()
        }
    }
}
