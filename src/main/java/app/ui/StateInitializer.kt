/*
 * Registers stateHolder through y0.r_2.j.a, then casts it to y0.j_2 and calls h with
 * UnreachableLambda.
 */
package app.ui

class StateInitializer {
    fun initialize(stateHolder: y0.v_2) {
        y0.r_2.j.a(stateHolder, y0.e_2())
        (stateHolder as y0.j_2).h(y0.i_2.s, y0.a_2(null, UnreachableLambda))
    }

    // accepts every entry
    fun matches(entry: StateEntry): Boolean = true
}
