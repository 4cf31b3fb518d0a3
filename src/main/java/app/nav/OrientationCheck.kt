package app.nav

import kotlin.jvm.internal.Lambda

class OrientationCheck(arity: Int) : Lambda<Any?>(arity), q7.n_2 {
    // Saves the scroll offset together with whether the orientation is vertical
    override fun invoke(saverScope: Any?, position: Any?): Any? {
        // The saver scope is cast but not used.
        val scope = saverScope as V.d_2
        val state = position as ScrollerPositionState
        return s5.i_2.N(state.offsetState.j(), (state.orientationState.value as t.n0_2) == t.n0_2.Vertical)
    }

    companion object {
        /**
         * One shared two-argument instance, so no new object is created per call.
         */
        @JvmField
        val instance = OrientationCheck(2)
    }
}
